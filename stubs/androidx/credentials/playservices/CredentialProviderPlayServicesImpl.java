// Stand-in for the sign-in provider (a sign-in service is not rebuilt): each callback logs the result it is handed.
package androidx.credentials.playservices;

import android.util.Log;

public class CredentialProviderPlayServicesImpl {
    public static void $r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc(N.c_2 callback, Object result) {
        Log.i("CredentialProvider", "availability result " + result);
    }

    public static void $r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y(N.e callback, Object result) {
        Log.i("CredentialProvider", "sign-in result " + result);
    }
}
