/*
 * Shows the device contacts that have at least one valid e-mail address, narrows them by a typed
 * query and passes the tapped contact to a listener. Attaching to a RecyclerView supplies the
 * Context, creates the placeholder and reads the contacts provider into allContacts, unless an
 * earlier load already ran with permission. filterContacts rebuilds filteredContacts, which is the
 * only list that binding and counting read. When nothing matches and the query is itself a valid
 * e-mail, the placeholder is shown carrying that address.
 */
package com.valtenia.cashorganizer.adapters.contact;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.helpers.BitmapHelper;
import com.valtenia.cashorganizer.infrastructure.types.Action1;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;
import com.valtenia.cashorganizer.models.Contact;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SelectContactAdapter extends RecyclerView.Adapter<SelectContactAdapter.ViewHolder> {
    private Context context;
    /**
     * Every device contact that kept at least one valid e-mail; readDeviceContacts rebuilds it.
     */
    private List<Contact> allContacts = new ArrayList<>();
    /**
     * What the list displays: a subset of allContacts, or the placeholder alone. getItemCount and
     * onBindViewHolder index into it.
     */
    private List<Contact> filteredContacts = new ArrayList<>();
    private Action1<Contact> contactSelectedListener;
    /**
     * Becomes true only after a load that had permission, so a later attach retries a load that
     * was refused.
     */
    private boolean contactsLoaded = false;

    // placeholder entry shown when the query is a valid e-mail that matches no contact
    private Contact typedContact;

    @Override
    public SelectContactAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectContactAdapter.ViewHolder result = null;

        View cellLayout = LayoutInflater.from(parent.getContext())
                .inflate(2130968692, parent, false);
        result = new SelectContactAdapter.ViewHolder(cellLayout);

        return result;
    }

    @Override
    public void onBindViewHolder(SelectContactAdapter.ViewHolder view, int position) {
        final Contact contact = filteredContacts.get(position);

        // A selected contact swaps the two text views, putting the address on the name line and
        // the name on the e-mail line.
        if (contact.isSelected()) {
            view.txtContactName.setText(contact.getAddress());
            view.txtContactEmail.setText(contact.getName());
        } else {
            view.txtContactEmail.setText(contact.getAddress());
            view.txtContactName.setText(contact.getName());
        }
        view.imgContactPhoto.setImageDrawable(contact.getIcon());
        // The lambda captures this position's contact, so a recycled row gets a new listener on
        // every bind.
        view.itemView.setOnClickListener((v) -> onContactClicked(contact, v));
    }

    private void onContactClicked(final Contact contact, View v) {
        if (contactSelectedListener != null) {
            contactSelectedListener.accept(contact);
        }
    }

    public void loadContacts() {
        // Without a Context, which onAttachedToRecyclerView sets, nothing can be queried, so the
        // call does nothing.
        if (context == null) {
            return;
        }

        // Before API 23 the load always runs. From API 23 it runs only when READ_CONTACTS is
        // granted; otherwise contactsLoaded stays false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            this.readDeviceContacts();
            // readDeviceContacts empties filteredContacts, so the list must be refilled before it
            // is redrawn.
            this.filterContacts(null);
            contactsLoaded = true;
            notifyDataSetChanged();
        }
    }

    public void setContactSelectedListener(Action1<Contact> contactSelectedListener) {
        this.contactSelectedListener = contactSelectedListener;
    }

    private void readDeviceContacts() {
        allContacts.clear();
        filteredContacts.clear();

        Uri allContactsUri = ContactsContract.Contacts.CONTENT_URI;
        Uri emailsUri = ContactsContract.CommonDataKinds.Email.CONTENT_URI;
        ContentResolver contentResolver = this.context.getContentResolver();
        Cursor allContactsCursor = contentResolver.query(allContactsUri, null, null, null, null);
        if (allContactsCursor.getCount() > 0) {
            while(allContactsCursor.moveToNext()) {
                String contactId = allContactsCursor.getString(allContactsCursor.getColumnIndex(BaseColumns._ID));
                String displayName = allContactsCursor.getString(allContactsCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                // Stays null when the contact has no photo or reading it throws. The exception is
                // only printed, and the contact is still kept.
                RoundedBitmapDrawable image = null;
                try {
                    InputStream inputStream = ContactsContract.Contacts.openContactPhotoInputStream(
                            contentResolver, ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
                            new Long(contactId)));
                    if (inputStream != null) {
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        image = BitmapHelper.createCircularBitmapDrawable(bitmap);
                        inputStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                final Contact contact = new Contact(displayName, null, image);
                // One e-mail query runs per contact, limited to rows whose CONTACT_ID equals this
                // contact's _ID.
                final String emailFilter = ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?";
                Cursor emailsCursor = contentResolver.query(emailsUri, null, emailFilter, new String[] { contactId }, null);
                while(emailsCursor.moveToNext()) {
                    String nameEmail = emailsCursor.getString(emailsCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                    // Only strings that match the platform e-mail pattern become tags, so a
                    // contact whose e-mail rows all fail this check is dropped below.
                    if (isValidEmail(nameEmail)) {
                        contact.addTag(nameEmail);
                    }
                }
                emailsCursor.close();
                if (contact.getTags().size() > 0) {
                    contact.setAddress(contact.getTags().get(0));
                }

                if (contact.getTags().size() > 0) {
                    allContacts.add(contact);
                }
            }
        }
        allContactsCursor.close();
    }

    private Boolean isValidEmail(String target) {
        if (target == null) {
            return false;
        }

        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public void filterContacts(String query) {
        filteredContacts.clear();

        // Matching is a case-insensitive substring test, first on each tag and then on the name. A
        // query of "ANN" keeps a contact named "Joanna" even if none of its e-mails contain it.
        for(Contact contact : allContacts) {
            // A query that Strings.isEmpty accepts keeps every contact.
            if (Strings.isEmpty(query)) {
                filteredContacts.add(contact);
                continue;
            }

            boolean include = false;
            for(String tag : contact.getTags()) {
                if (Strings.isNotEmpty((CharSequence) tag) && tag.toLowerCase().contains(query.toLowerCase())) {
                    include = true;
                    break;
                }
            }
            if (!include) {
                if (Strings.isNotEmpty((CharSequence) contact.getName()) && contact.getName().toLowerCase().contains(query.toLowerCase())) {
                    include = true;
                }
            }

            if (include) {
                filteredContacts.add(contact);
            }
        }

        if (filteredContacts.size() == 0 && isValidEmail(query)) {
            typedContact.setAddress(query);
            filteredContacts.add(typedContact);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filteredContacts.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The Context comes from the RecyclerView and must be set before loadContacts, which
        // returns early without it.
        context = recyclerView.getContext();
        typedContact = Contact.createPlaceholder();

        if (!contactsLoaded) {
            this.loadContacts();
        }
    }

    /**
     * Holds the row's views, which ButterKnife binds when the holder is constructed.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imgContactPhoto) ImageView imgContactPhoto;
        @Bind(R.id.txtContactName) TextView txtContactName;
        @Bind(R.id.txtContactEmail) TextView txtContactEmail;
        @Bind(R.id.divider) View divider;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
