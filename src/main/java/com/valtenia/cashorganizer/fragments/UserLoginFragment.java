/*
 * Login screen where the user types a login and password, and each click is passed to the hosting
 * activity, which must implement OnLoginFragmentActionListener. A Facebook login button asks for
 * the email permission. After a successful login, a Graph "me" request fetches the email and
 * writes it into the login field. A busy flag disables the inputs while the host works; it is
 * saved in the instance bundle and reapplied in onCreateView. Views are bound by ButterKnife in
 * onCreateView, so setBusy and showError need an existing view.
 */
package com.valtenia.cashorganizer.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.utils.MiscUtils;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginFragment extends Fragment {

    public static UserLoginFragment newInstance() {
        return new UserLoginFragment();
    }

    /**
     * Set in onAttach and cleared in onDetach; each click handler checks it for null, so a click
     * with no host attached is dropped.
     */
    private OnLoginFragmentActionListener listener;

    /**
     * Mirrors the enabled state that setBusy applies to the inputs, and is saved under
     * BUSY_STATE_KEY.
     */
    private boolean busy;

    public interface OnLoginFragmentActionListener {
        void onCreateAccountRequested(String tempLogin);
        void onForgotPasswordRequested(String tempLogin);
        void onLoginRequested(String login, String password);
    }

    private static final String BUSY_STATE_KEY = "BUSY_STATE_KEY";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Lets a recreated fragment restore the same enabled state in onCreateView.
        outState.putBoolean(BUSY_STATE_KEY, busy);
    }

    /**
     * Created in setupListeners, so it stays null until onCreateView has run; onActivityResult
     * feeds it every result.
     */
    private CallbackManager callbackManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(2130968772, container, false);
        ButterKnife.bind(this, viewRoot);

        // On a first launch there is no bundle and the flag keeps its default of false.
        if (savedInstanceState != null) {
            busy = savedInstanceState.getBoolean(BUSY_STATE_KEY);
        }

        initLocalizedText();

        setupListeners();

        // Applies the current flag, whether restored or default, to the freshly bound inputs.
        setBusy(busy);

        _txtError.setVisibility(View.GONE);

        return viewRoot;
    }

    private void initLocalizedText() {
        _editLogin.setHint(Localization.getString2(2131296853));
        _editPassword.setHint(Localization.getString2(2131297158));
        _btnLogin.setText(Localization.getString2(2131297576));
        _txtCreateAccount.setText(Localization.getString2(2131296782));
        _txtForgotPassword.setText(Localization.getString2(2131296884));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the Facebook SDK finish a login started by the button.
        // Because setFragment below makes the button start its login from this fragment, the
        // result arrives here.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void setupListeners() {

        MiscUtils.writeLog("facebook 1");
        callbackManager = CallbackManager.Factory.create();

        MiscUtils.writeLog("facebook 2");
        // Only email is requested, and it is the one field both Graph callbacks read.
        _btnFacebook.setReadPermissions(Arrays.asList("email"));

        MiscUtils.writeLog("facebook 3");
        _btnFacebook.setFragment(this);

        MiscUtils.writeLog("facebook 4");
        // Callback registration
        _btnFacebook.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                MiscUtils.writeLog("facebook 4.1");
                // The callback copies the email into the login field. If the email key is missing,
                // getString throws JSONException, which is only logged and leaves the field
                // unchanged.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                    new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(
                                JSONObject object,
                                GraphResponse response) {
                            try {
                                MiscUtils.writeLog("facebook a1");
                                String email = object.getString("email");
                                MiscUtils.writeLog("facebook a2");
                                _editLogin.setText(email);
                                MiscUtils.writeLog("facebook a3");
                                MiscUtils.writeLog("facebook a4");
                            }
                            catch (JSONException e) {
                                MiscUtils.writeLog("facebook e1: " + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    });
                MiscUtils.writeLog("facebook 4.2");
                Bundle parameters = new Bundle();
                parameters.putString("fields", "email");
                MiscUtils.writeLog("facebook 4.3");
                request.setParameters(parameters);
                MiscUtils.writeLog("facebook 4.4");
                // Returns at once; the callback above fires when the response arrives.
                request.executeAsync();
                MiscUtils.writeLog("facebook 4.5");
            }

            @Override
            public void onCancel() {
                MiscUtils.writeLog("facebook oncancel");
            }

            @Override
            public void onError(FacebookException e) {
                MiscUtils.writeLog("facebook onError: " + e.getMessage());
            }

        });

        MiscUtils.writeLog("facebook 5");

        // When a token from an earlier login already exists, a second "me" request is built whose
        // callback would also write the email into the login field.
        if(AccessToken.getCurrentAccessToken() != null) {
            MiscUtils.writeLog("facebook 5.1");
            GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
                    new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(
                                JSONObject object,
                                GraphResponse response) {
                            try {
                                MiscUtils.writeLog("facebook b1");
                                String email = object.getString("email");
                                MiscUtils.writeLog("facebook b2");
                                _editLogin.setText(email);
                                MiscUtils.writeLog("facebook b3");
                                MiscUtils.writeLog("facebook b4");
                            }
                            catch(JSONException e)
                            {
                                MiscUtils.writeLog("facebook e2: " + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    });

            MiscUtils.writeLog("facebook 5.2");
        }

        MiscUtils.writeLog("facebook 7");

        _txtCreateAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current login text, possibly empty, to the host.
                if (listener != null) {
                    listener.onCreateAccountRequested(_editLogin.getText().toString());
                }
            }
        });

        _txtForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onForgotPasswordRequested(_editLogin.getText().toString());
                }
            }
        });

        _btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order. An empty login moves focus to the login field; otherwise an
                // empty password moves focus to the password field. Only two non-empty values
                // reach the host. For example, login "a" with an empty password only focuses the
                // password field. Nothing is trimmed, so a single space counts as non-empty.
                String login = _editLogin.getText().toString();
                String password = _editPassword.getText().toString();

                if (login.isEmpty()) {
                    _editLogin.requestFocus();
                }
                else if (password.isEmpty()) {
                    _editPassword.requestFocus();
                }
                else {
                    if (listener != null) {
                        listener.onLoginRequested(login, password);
                    }
                }
            }
        });
    }

    /**
     * Assigned by the ViewBinder in onCreateView and nulled by its unbind. The fields are
     * package-private so that binder can write them.
     */
    @Bind(R.id.btnFacebook) LoginButton _btnFacebook;

    @Bind(R.id.editLogin) EditText _editLogin;
    @Bind(R.id.editPassword) EditText _editPassword;

    @Bind(R.id.btnLogin) Button _btnLogin;
    @Bind(R.id.txtCreateAccount) TextView _txtCreateAccount;
    @Bind(R.id.txtForgotPassword) TextView _txtForgotPassword;

    @Bind(R.id.txtError) TextView _txtError;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails at attach time with a message
            // naming it.
            listener = (OnLoginFragmentActionListener)context;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnLoginFragmentActionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that clicks after detach no longer reach the old activity.
        listener = null;
    }

    /**
     * A non-empty message is shown in the error label. An empty message hides the label and leaves
     * its previous text in place.
     */
    public void showError(String error) {
        _txtError.setVisibility(Strings.isEmpty(error) ? View.GONE : View.VISIBLE);
        if (Strings.isNotEmpty(error)) {
            _txtError.setText(error);
            // Asks the parent to focus the label, which lets a scrolling container bring it into
            // view.
            _txtError.getParent().requestChildFocus(_txtError, _txtError);
        }
    }

    /**
     * Toggles both fields, the login button and both text links; the Facebook button is left as it
     * is. This needs bound views, so it must not be called before onCreateView or after unbind.
     */
    public void setBusy(boolean busy) {

        this.busy = busy;

        _editLogin.setEnabled(!busy);
        _editPassword.setEnabled(!busy);

        _btnLogin.setEnabled(!busy);
        _txtCreateAccount.setEnabled(!busy);
        _txtForgotPassword.setEnabled(!busy);
    }
}
