/*
 * Fills a SharedUserEditActivity's view fields from its layout and later clears them. bind looks
 * up each view in source by resource id through the finder, then casts it to the field's declared
 * type; the quoted field text only labels that field if the lookup or cast fails. unbind sets the
 * same eleven fields back to null, so the fields hold views only between a bind call and the
 * matching unbind.
 */
package com.valtenia.cashorganizer.activity.sharedUser;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.controls.EditableItemLayout;

/**
 * Sits in the activity's package, which lets it assign the activity's package-private view fields
 * directly; T lets the binder serve the activity or a subclass.
 */
public class SharedUserEditActivity$$ViewBinder<T extends SharedUserEditActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // One local is reused for every lookup, since each view is needed only until it is cast
        // and stored.
        View view;
        // Each field takes two steps: findRequiredView requires the view to exist in source, and
        // castView converts it to the field's type, here Toolbar.
        view = (View) finder.findRequiredView(source, 2131755455, "field '_toolbar'");
        target._toolbar = (Toolbar) finder.castView(view, 2131755455, "field '_toolbar'");
        view = (View) finder.findRequiredView(source, 2131755216, "field '_txtSharedLabel'");
        target._txtSharedLabel = (TextView) finder.castView(view, 2131755216, "field '_txtSharedLabel'");
        view = (View) finder.findRequiredView(source, 2131755419, "field '_userHolder'");
        target._userHolder = (EditableItemLayout) finder.castView(view, 2131755419, "field '_userHolder'");
        view = (View) finder.findRequiredView(source, 2131755420, "field '_txtUserName'");
        target._txtUserName = (TextView) finder.castView(view, 2131755420, "field '_txtUserName'");
        view = (View) finder.findRequiredView(source, 2131755421, "field '_txtUserEmail'");
        target._txtUserEmail = (TextView) finder.castView(view, 2131755421, "field '_txtUserEmail'");
        view = (View) finder.findRequiredView(source, 2131755422, "field '_txtPermissionLabel'");
        target._txtPermissionLabel = (TextView) finder.castView(view, 2131755422, "field '_txtPermissionLabel'");
        view = (View) finder.findRequiredView(source, 2131755423, "field '_permissionHolder'");
        target._permissionHolder = (EditableItemLayout) finder.castView(view, 2131755423, "field '_permissionHolder'");
        view = (View) finder.findRequiredView(source, 2131755424, "field '_txtPermission'");
        target._txtPermission = (TextView) finder.castView(view, 2131755424, "field '_txtPermission'");
        view = (View) finder.findRequiredView(source, 2131755425, "field '_timeHolder'");
        target._timeHolder = (EditableItemLayout) finder.castView(view, 2131755425, "field '_timeHolder'");
        view = (View) finder.findRequiredView(source, 2131755426, "field '_txtTime'");
        target._txtTime = (TextView) finder.castView(view, 2131755426, "field '_txtTime'");
        view = (View) finder.findRequiredView(source, 2131755228, "field '_txtHint'");
        target._txtHint = (TextView) finder.castView(view, 2131755228, "field '_txtHint'");
    }

    @Override
    public void unbind(T target)
    {
        // Clears exactly the fields assigned in bind, so the activity stops holding references to
        // its views.
        target._toolbar = null;
        target._txtSharedLabel = null;
        target._userHolder = null;
        target._txtUserName = null;
        target._txtUserEmail = null;
        target._txtPermissionLabel = null;
        target._permissionHolder = null;
        target._txtPermission = null;
        target._timeHolder = null;
        target._txtTime = null;
        target._txtHint = null;
    }
}
