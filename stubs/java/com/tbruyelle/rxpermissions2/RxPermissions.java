// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions of the RxPermissions library (not served by any
// registry): only the constructor the editors call; they keep the object and call nothing on it.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;

public class RxPermissions {

    public RxPermissions(Activity activity) {
    }
}
