/*
 * Connects the date range dialog's layout to its fragment. bind looks up each view by id in the
 * inflated root and stores it in the matching field. It also attaches click listeners that forward
 * to the fragment's handlers for the two date fields and for the cancel, confirm and advanced
 * buttons. unbind clears those fields again. bind has to run before any of those fields is read,
 * and the fragment calls it right after inflating its layout.
 */
package com.valtenia.cashorganizer.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtenia.cashorganizer.R;

public class SelectDateRangeDialogFragment$$ViewBinder<T extends SelectDateRangeDialogFragment> implements ButterKnife.ViewBinder<T>
{
  /**
   * findRequiredView fails with the quoted description when the id is absent from source, so every
   * one of these views must exist in the layout. castView then casts the view to the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.txt_date_from_label, "field '_txtDateFromLabel'");
    target._txtDateFromLabel = finder.castView(view, R.id.txt_date_from_label, "field '_txtDateFromLabel'");
    view = finder.findRequiredView(source, R.id.txt_date_to_label, "field '_txtDateToLabel'");
    target._txtDateToLabel = finder.castView(view, R.id.txt_date_to_label, "field '_txtDateToLabel'");
    view = finder.findRequiredView(source, R.id.txt_date_from, "field '_txtDateFrom' and method 'onDateFromClick'");
    target._txtDateFrom = finder.castView(view, R.id.txt_date_from, "field '_txtDateFrom'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // the main thread has moved on, so a quick double tap starts only one picker or one
    // confirmation.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override public void doClick(View v)
      {
        target.onDateFromClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_date_to, "field '_txtDateTo' and method 'onDateToClick'");
    target._txtDateTo = finder.castView(view, R.id.txt_date_to, "field '_txtDateTo'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override public void doClick(View v)
      {
        target.onDateToClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field '_btnCancel' and method 'onCancelClick'");
    target._btnCancel = finder.castView(view, R.id.btn_cancel, "field '_btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override public void doClick(View v)
      {
        target.onCancelClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field '_btnConfirm' and method 'onConfirmClick'");
    target._btnConfirm = finder.castView(view, R.id.btn_confirm, "field '_btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override public void doClick(View v)
      {
        target.onConfirmClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_advanced, "field '_btnAdvanced' and method 'onAdvancedClick'");
    target._btnAdvanced = finder.castView(view, R.id.btn_advanced, "field '_btnAdvanced'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override public void doClick(View v)
      {
        target.onAdvancedClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field '_txtTitle'");
    target._txtTitle = finder.castView(view, R.id.txt_title, "field '_txtTitle'");
  }

  /**
   * Nulls every field set in bind, so the fragment stops holding the old view hierarchy. The click
   * listeners are not removed and stay on those views.
   */
  @Override public void unbind(T target)
  {
    target._txtDateFromLabel = null;
    target._txtDateToLabel = null;
    target._txtDateFrom = null;
    target._txtDateTo = null;
    target._btnCancel = null;
    target._btnConfirm = null;
    target._btnAdvanced = null;
    target._txtTitle = null;
  }
}
