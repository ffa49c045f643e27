// Stand-in for the sign-up service's screen: sign-up belongs to the sign-in service, which is not
// rebuilt here. This screen only opens and shows the product that LoginActivity passed in.
package com.garritec.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sign-up screen started by LoginActivity, optionally with the chosen product in the extra
 * "Product_Name".
 */
public class RegistrationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView productNameTv = new TextView(this);
        productNameTv.setGravity(Gravity.CENTER);
        String productName = getIntent().getStringExtra("Product_Name");
        if (productName != null) {
            productNameTv.setText(productName);
        }
        setContentView(productNameTv);
    }
}
