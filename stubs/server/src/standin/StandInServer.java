package standin;

/** Stand-in for the app's servers (written in issue 3). */
public class StandInServer {
    public static void main(String[] args) {
    }
}
