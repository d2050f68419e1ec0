// Part of the TapAndPay stand-in (not served by any registry here): the wallet service's own screen.
// It says what is asked and offers Confirm and Cancel; Confirm applies the request to Wallet and
// answers RESULT_OK (with the token id in "extra_issuer_token_id"), Cancel or back answers
// RESULT_CANCELED, and a token the wallet does not hold answers TAP_AND_PAY_TOKEN_NOT_FOUND.
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WalletScreen extends Activity {
    static final String EXTRA_REQUEST = "request";
    static final String EXTRA_TSP = "tsp";
    static final String EXTRA_TOKEN_ID = "tokenReferenceId";
    static final String EXTRA_SUBJECT = "subject";

    static final String CREATE_WALLET = "Create a wallet";
    static final String ADD_TOKEN = "Add this card to your wallet";
    static final String SELECT_TOKEN = "Make this card your default for payments";
    static final String DELETE_TOKEN = "Remove this card from your wallet";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        TextView question = new TextView(this);
        question.setText(request.getStringExtra(EXTRA_REQUEST) + "?");
        TextView subject = new TextView(this);
        subject.setText(request.getStringExtra(EXTRA_SUBJECT));
        Button confirm = new Button(this);
        confirm.setText("Confirm");
        confirm.setOnClickListener(v -> answer(confirm(request)));
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> answer(RESULT_CANCELED));

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(question);
        layout.addView(subject);
        layout.addView(confirm);
        layout.addView(cancel);
        setContentView(layout);
    }

    private int confirm(Intent request) {
        Wallet wallet = Wallet.of(this);
        int tsp = request.getIntExtra(EXTRA_TSP, 0);
        String tokenReferenceId = request.getStringExtra(EXTRA_TOKEN_ID);
        switch (request.getStringExtra(EXTRA_REQUEST)) {
            case CREATE_WALLET:
                wallet.createWallet();
                return RESULT_OK;
            case ADD_TOKEN:
                wallet.addToken(tsp, tokenReferenceId);
                return RESULT_OK;
            case SELECT_TOKEN:
                return wallet.selectToken(tsp, tokenReferenceId) ? RESULT_OK : TapAndPayClient.TAP_AND_PAY_TOKEN_NOT_FOUND;
            default:
                return wallet.deleteToken(tsp, tokenReferenceId) ? RESULT_OK : TapAndPayClient.TAP_AND_PAY_TOKEN_NOT_FOUND;
        }
    }

    private void answer(int resultCode) {
        setResult(resultCode, new Intent().putExtra("extra_issuer_token_id", getIntent().getStringExtra(EXTRA_TOKEN_ID)));
        finish();
    }
}
