package tec.android.com.qadebbuger.interfaces;

/**
 * Stand-in for the QA debugger library's QAAuthenticationCallback: the outcome of the QA sign-in
 * dialog.
 */
public interface QAAuthenticationCallback {

    void onSuccessfullLogin();

    void onLoginFailed();
}
