package todo.plan.wxpay;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Both calls send the same Authorization header value and return the raw body for manual parsing.
 */
public interface APi {
    /** The pay API's address: system property todolist.pay.host, by default this machine. */
    String BASE_URL = System.getProperty("todolist.pay.host", "http://127.0.0.1:8086") + "/";

    //获取用户信息
    @GET("/user/getinfo")
    Call<ResponseBody> getUserInfo(@Header("Authorization") String uibmIdCode);
    //充值api
    @POST("/wxpay/app/pay")
    Call<ResponseBody> payWx(@Header("Authorization") String uibmIdCode, @Body RequestBody parms);
}
