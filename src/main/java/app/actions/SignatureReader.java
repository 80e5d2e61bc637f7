/*
 * Returns the signing signatures of the named installed package; flag 64 is
 * PackageManager.GET_SIGNATURES, and an unknown name throws NameNotFoundException.
 */
package app.actions;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class SignatureReader {
    public Signature[] readSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(str, 64).signatures;
    }
}
