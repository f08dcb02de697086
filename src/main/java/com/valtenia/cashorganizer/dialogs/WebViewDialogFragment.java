/*
 * Shows a full-screen dialog with a toolbar and a web view that loads a URL given at creation.
 * newInstance puts the title and URL in the arguments, and onCreate reads them back into fields.
 * onCreateView removes the window title, binds the views, sets up the toolbar with a back icon
 * that dismisses the dialog, and loads the page with JavaScript turned on.
 */
package com.valtenia.cashorganizer.dialogs;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;

public class WebViewDialogFragment  extends BaseDialogFragment {
    @Bind(R.id.toolbar)
    Toolbar _toolbar;
    @Bind(R.id.webView)
    WebView _webView;

    /**
     * Use this factory method to create a new instance of WebViewDialogFragment using the provided parameters.
     *
     * @return A new instance of WebViewDialogFragment.
     */
    public static WebViewDialogFragment newInstance(String title, String url) {
        WebViewDialogFragment fragment = new WebViewDialogFragment();
        // url and title are stored in the arguments Bundle, so they survive the fragment being
        // recreated by the system.
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        // Being cancelable, the dialog can also be closed with the back key, in addition to the
        // toolbar's back icon.
        fragment.setCancelable(true);

        return fragment;
    }

    /**
     * These keys are shared by newInstance, which writes them, and onCreate, which reads them.
     */
    private static final String ARG_URL = "url";
    private static final String ARG_TITLE = "title";

    private String url;
    private String title;

    public WebViewDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fragment made with the plain constructor has no arguments, so url and title stay null.
        if (getArguments() != null) {
            url = getArguments().getString(ARG_URL);
            title = getArguments().getString(ARG_TITLE);
        }

        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature has to come before the window gets content, which is why it runs before
        // anything is inflated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View rootView = inflater.inflate(R.layout.fragment_dialog_webview, null);
        ButterKnife.bind(this, rootView);

        setupToolbar(_toolbar);

        // JavaScript is enabled, and scripts may also open windows without a user action.
        _webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        _webView.getSettings().setJavaScriptEnabled(true);
        _webView.loadUrl(url);

        return rootView;
    }

    /**
     * Sets the icon and listener on _toolbar but the title on the parameter; as called from
     * onCreateView both are the same object.
     */
    private void setupToolbar(final Toolbar toolbar) {
        _toolbar.setNavigationIcon(IconStore.getBackIcon(getActivity()));
        _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        toolbar.setTitle(title);
    }
}
