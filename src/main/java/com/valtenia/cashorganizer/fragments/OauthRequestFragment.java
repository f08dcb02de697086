/*
 * Shows a provider's OAuth page in a WebView and tells the host activity when the browser reaches
 * the return URL. onCreate reads the request key and SeData from the arguments built by
 * createArguments. onCreateView binds the views, wires the cancel button and calls loadOauthPage,
 * which installs a WebViewClient that checks every page start against the return URL. The
 * activity, taken as the listener in onAttach, gets onOauthCompleted with the updated SeData or
 * onFieldsCancelled, each with the request key. The oauthReturned flag lets completion fire at
 * most once per instance.
 */
package com.valtenia.cashorganizer.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.models.SeData;

public class OauthRequestFragment extends Fragment {

    @Bind(R.id.text_html)
    WebView _txtHtml;

    @Bind(R.id.btn_cancel)
    Button _btnCancel;

    private OnOauthRequestInteractionListener listener;

    private SeData seData;

    private int requestKey;

    /**
     * Becomes true the first time a loaded URL matches the return URL. Later page starts, such as
     * redirects on the return page, are then ignored, so onOauthCompleted is not sent twice.
     */
    private boolean oauthReturned = false;

    public interface OnOauthRequestInteractionListener {
        void onOauthCompleted(int requestKey, SeData data);

        void onFieldsCancelled(int requestKey);
    }

    public static OauthRequestFragment newInstance(int requestKey, SeData seData) {
        OauthRequestFragment fragment = new OauthRequestFragment();
        Bundle args = createArguments(requestKey, seData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also stores OAUTH_REQUEST_TYPE under TabHostPageFragment.typeArgsKey. The same bundle can
     * then go to TabHostPageFragment, which reads that type and creates an OauthRequestFragment
     * with these arguments.
     */
    public static Bundle createArguments(int requestKey, SeData seData) {
        Bundle args = new Bundle();
        args.putInt("KEY_PARAM", requestKey);
        args.putString(TabHostPageFragment.typeArgsKey, "OAUTH_REQUEST_TYPE");
        args.putParcelable("SE_DATA_PARAM", seData);
        return args;
    }

    public OauthRequestFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            requestKey = getArguments().getInt("KEY_PARAM");
            seData = getArguments().getParcelable("SE_DATA_PARAM");

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadOauthPage() {
        // Loads a page only when the data asks for OAuth and no user input is pending. Otherwise
        // the WebView stays blank and the listener is never told anything.
        if (seData != null && !seData.is_needUserInput() && seData.is_needOauth()) {

            CookieManager cookieManager = CookieManager.getInstance();
            // Clears all WebView cookies before loading, so the OAuth page starts without a
            // session from an earlier login.
            cookieManager.removeAllCookie();

            _txtHtml.getSettings().setJavaScriptEnabled(true);

            _txtHtml.setWebViewClient(new WebViewClient()
            {
                // Notify the host application that a page has started loading
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    if (!oauthReturned) {

                        // remove protocol to avoid missing return url
                        String pageUrlNoScheme = url.indexOf("//") != -1 ? url.substring(url.indexOf("//") + 2) : url;
                        String returnUrlNoScheme = seData.get_oauthReturnUrl().indexOf("//") != -1 ?
                                seData.get_oauthReturnUrl().substring(seData.get_oauthReturnUrl().indexOf("//") + 2)
                                : seData.get_oauthReturnUrl();

                        // This is a prefix test: the loaded URL must begin with the return URL,
                        // so the host and path come first and a query string may follow.
                        if (pageUrlNoScheme.startsWith(returnUrlNoScheme))
                        {
                            // Replaces the stored return URL with the full URL reached, including
                            // scheme and query. The listener therefore receives whatever
                            // parameters the provider appended.
                            seData.set_oauthReturnUrl(url);
                            if (listener != null) {
                                listener.onOauthCompleted(requestKey, seData);
                            }
                            oauthReturned = true;
                        }
                    }
                }
            });

            // Each redirect taken after this load also passes through onPageStarted above.
            _txtHtml.loadUrl(seData.get_oauthUrl());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_oauth_request, container, false);

        ButterKnife.bind(this, result);

        _btnCancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFieldsCancelled(requestKey);
                }
            }
        });

        // Must run after ButterKnife.bind, because loadOauthPage uses _txtHtml, which is null
        // until binding.
        loadOauthPage();

        return result;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement OnOauthRequestInteractionListener, or attaching
            // throws ClassCastException.
            listener = (OnOauthRequestInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the data and the key under the same keys the arguments use.
        outState.putParcelable("SE_DATA_PARAM", seData);
        outState.putInt("KEY_PARAM", requestKey);
    }

}
