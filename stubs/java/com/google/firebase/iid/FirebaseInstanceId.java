// Stand-in for FirebaseInstanceId (com.google.firebase:firebase-iid), served only in androidx-era
// versions that do not fit here: there is no Firebase service, so there is never a token.
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /**
     * Returns null: no token has been or can be issued.
     */
    public String getToken() {
        return null;
    }
}
