// Replaces flutter_poolakey's PaymentActivity (the store's purchase screen host).
package ir.cafebazaar.flutter_poolakey;

import android.app.Activity;

import payment.ActivityCompanion;

public class PaymentActivity extends Activity {
    public static ActivityCompanion B = new ActivityCompanion();
}
