// Stand-in for the maker's account app password screen: asks for the account password and answers
// RESULT_OK only when it equals the password set on this machine (system property
// "account.password"); with none set, every password is refused.
package com.meizu.account.business;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

public class ValidatePasswordActivity extends Activity {
    EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("Validate_Title"));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        password = new EditText(this);
        password.setId(android.R.id.edit);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button ok = new Button(this);
        ok.setId(android.R.id.button1);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String expected = System.getProperty("account.password");
                if (expected != null && expected.equals(password.getText().toString())) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    password.setText(null);
                    Toast.makeText(ValidatePasswordActivity.this, "Wrong password", Toast.LENGTH_SHORT).show();
                }
            }
        });
        layout.addView(password);
        layout.addView(ok);
        setContentView(layout);
    }
}
