/*
 * Installs process-wide default header and footer factories on SmartRefreshLayout. Any layout that
 * builds its header or footer afterwards calls these factories, so applyDefaultRefreshCreators
 * must run before such layouts are created.
 */
package todo.plan.tomatotime.views;

import android.content.Context;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import todo.plan.tomatotime.R;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class DefaultRefreshStyle {
    public static void applyDefaultRefreshCreators(){
        // Runs once per layout: it sets white primary colours on that layout and hands it a
        // classic header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置主题颜色
                layout.setPrimaryColorsId(R.color.white, R.color.white);
                //指定为经典Header
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter footer = new ClassicsFooter(context);
                // Places the footer above sibling views that have a lower z.
                footer.setZ(20.0F);
                // The footer is created hidden, and load-more is switched off on the same layout,
                // so only pull-to-refresh stays active unless a screen turns load-more back on.
                footer.setVisibility(View.GONE);
                layout.setEnableLoadMore(false);
                return footer;
            }
        });
    }
}
