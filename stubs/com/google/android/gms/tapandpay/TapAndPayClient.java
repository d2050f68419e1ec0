// Stand-in for Google Pay's TapAndPay client (not served by any registry here): a plain wallet
// service that starts with no wallet and no tokens. Queries answer from what Wallet holds; requests
// that need the user open WalletScreen for the given request code, and only its Confirm changes the
// wallet.
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenStatus;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class TapAndPayClient {
    static final int TAP_AND_PAY_NO_ACTIVE_WALLET = 15002;
    static final int TAP_AND_PAY_TOKEN_NOT_FOUND = 15003;

    private final Wallet wallet;

    TapAndPayClient(Context context) {
        this.wallet = Wallet.of(context);
    }

    public Task<String> getActiveWalletId() {
        String walletId = wallet.walletId();
        return walletId != null ? Tasks.forResult(walletId) : failure(TAP_AND_PAY_NO_ACTIVE_WALLET);
    }

    public Task<TokenStatus> getTokenStatus(int tokenServiceProvider, String tokenReferenceId) {
        TokenStatus status = wallet.token(tokenServiceProvider, tokenReferenceId);
        return status != null ? Tasks.forResult(status) : failure(TAP_AND_PAY_TOKEN_NOT_FOUND);
    }

    public Task<String> getStableHardwareId() {
        return Tasks.forResult(wallet.hardwareId);
    }

    /** The stand-in is a test service, never the production one. */
    public Task<String> getEnvironment() {
        return Tasks.forResult("SANDBOX");
    }

    public Task<Void> registerDataChangedListener(TapAndPay.DataChangedListener listener) {
        wallet.addListener(listener);
        return Tasks.forResult(null);
    }

    public void createWallet(Activity activity, int requestCode) {
        open(activity, WalletScreen.CREATE_WALLET, 0, null, "", requestCode);
    }

    /** The issuer token id is derived from the opaque payment card, so the same card gives the same token. */
    public void pushTokenize(Activity activity, PushTokenizeRequest request, int requestCode) {
        String tokenReferenceId = UUID.nameUUIDFromBytes(request.opaquePaymentCard).toString();
        open(activity, WalletScreen.ADD_TOKEN, request.tokenServiceProvider, tokenReferenceId,
                request.displayName + " •••• " + request.lastDigits + " for " + request.userAddress.name, requestCode);
    }

    public void tokenize(Activity activity, String tokenReferenceId, int tokenServiceProvider, String displayName,
                         int network, int requestCode) {
        open(activity, WalletScreen.ADD_TOKEN, tokenServiceProvider, tokenReferenceId, displayName, requestCode);
    }

    public void requestSelectToken(Activity activity, String tokenReferenceId, int tokenServiceProvider, int requestCode) {
        open(activity, WalletScreen.SELECT_TOKEN, tokenServiceProvider, tokenReferenceId, tokenReferenceId, requestCode);
    }

    public void requestDeleteToken(Activity activity, String tokenReferenceId, int tokenServiceProvider, int requestCode) {
        open(activity, WalletScreen.DELETE_TOKEN, tokenServiceProvider, tokenReferenceId, tokenReferenceId, requestCode);
    }

    private static <T> Task<T> failure(int statusCode) {
        return Tasks.forException(new ApiException(new Status(statusCode)));
    }

    /** Started on the main thread, as the plugin calls some requests from Cordova's thread pool. */
    private static void open(Activity activity, String request, int tokenServiceProvider, String tokenReferenceId,
                             String subject, int requestCode) {
        Intent intent = new Intent(activity, WalletScreen.class)
                .putExtra(WalletScreen.EXTRA_REQUEST, request)
                .putExtra(WalletScreen.EXTRA_TSP, tokenServiceProvider)
                .putExtra(WalletScreen.EXTRA_TOKEN_ID, tokenReferenceId)
                .putExtra(WalletScreen.EXTRA_SUBJECT, subject);
        activity.runOnUiThread(() -> activity.startActivityForResult(intent, requestCode));
    }
}
