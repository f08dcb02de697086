/*
 * Binds the bank row's views to its holder and wires the provider row's clicks. For
 * providerHolder, bind also installs a debouncing click listener that forwards to onBankClick and
 * a long-click listener that returns onBankLongClick's result, so the holder decides whether a
 * long press is consumed. divider is stored as a plain View without a cast. unbind nulls all seven
 * fields but leaves both listeners on providerHolder.
 */
package com.valtenia.cashorganizer.adapters.bank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtenia.cashorganizer.R;

public class BankListAdapter$ViewHolder$$ViewBinder<T extends BankListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.providerHolder, "field 'providerHolder', method 'onBankClick', and method 'onBankLongClick'");
    target.providerHolder = finder.castView(view, R.id.providerHolder, "field 'providerHolder'");
    // The debouncing listener ignores further clicks until the main thread re-enables clicks after
    // the first one. A fast double tap therefore calls onBankClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBankClick(v);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View v) {
        // Returning true tells Android the long press was consumed, so no ordinary click follows
        // it.
        return target.onBankLongClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txtProviderName, "field 'txtProviderName'");
    target.txtProviderName = finder.castView(view, R.id.txtProviderName, "field 'txtProviderName'");
    view = finder.findRequiredView(source, R.id.txtLoginName, "field 'txtLoginName'");
    target.txtLoginName = finder.castView(view, R.id.txtLoginName, "field 'txtLoginName'");
    view = finder.findRequiredView(source, R.id.txtDescription, "field 'txtDescription'");
    target.txtDescription = finder.castView(view, R.id.txtDescription, "field 'txtDescription'");
    view = finder.findRequiredView(source, R.id.imgMenuItemIcon, "field 'imgMenuItemIcon'");
    target.imgMenuItemIcon = finder.castView(view, R.id.imgMenuItemIcon, "field 'imgMenuItemIcon'");
    view = finder.findRequiredView(source, R.id.lvAccounts, "field 'lvAccounts'");
    target.lvAccounts = finder.castView(view, R.id.lvAccounts, "field 'lvAccounts'");
    // divider needs no cast because the field is declared as View.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  @Override public void unbind(T target) {
    target.providerHolder = null;
    target.txtProviderName = null;
    target.txtLoginName = null;
    target.txtDescription = null;
    target.imgMenuItemIcon = null;
    target.lvAccounts = null;
    target.divider = null;
  }
}
