/*
 * Butter Knife view binder for TagEditActivity: bind looks up the four tag-editor views in the
 * source by id and assigns them to the activity's fields, and unbind clears them again.
 */
package com.valtenia.cashorganizer.activity.tag;

import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.BaseEditActivity$$ViewBinder;

public class TagEditActivity$$ViewBinder<T extends TagEditActivity> extends BaseEditActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the BaseEditActivity fields are bound before the tag-specific
    // ones.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws, naming the field, if the layout lacks this id, so the layout must
    // contain all four views.
    view = finder.findRequiredView(source, R.id.edit_tag_name, "field '_editTagName'");
    target._editTagName = finder.castView(view, R.id.edit_tag_name, "field '_editTagName'");
    view = finder.findRequiredView(source, R.id.txt_tag_name, "field '_lblTagName'");
    target._lblTagName = finder.castView(view, R.id.txt_tag_name, "field '_lblTagName'");
    view = finder.findRequiredView(source, R.id.txt_tag_color, "field '_lblTagColor'");
    target._lblTagColor = finder.castView(view, R.id.txt_tag_color, "field '_lblTagColor'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field '_recyclerView'");
    target._recyclerView = finder.castView(view, R.id.recycler_view, "field '_recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target._editTagName = null;
    target._lblTagName = null;
    target._lblTagColor = null;
    target._recyclerView = null;
  }
}
