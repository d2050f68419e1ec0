// Part of the TapAndPay stand-in (not served by any registry here): the wallet service's state, one
// per process, reached by TapAndPayClient and WalletScreen alike. It starts with no wallet and no
// tokens; only a confirmed WalletScreen changes it.
package com.google.android.gms.tapandpay;

import android.content.Context;

import com.google.android.gms.tapandpay.issuer.TokenStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Wallet {
    private static final int TOKEN_STATE_ACTIVE = 5;

    private static Wallet current;

    /** The process is told apart by its Application, so a new application (a new test) starts empty. */
    private final Context application;
    final String hardwareId = UUID.randomUUID().toString();
    private String walletId;
    private final Map<String, TokenStatus> tokens = new HashMap<>();
    private final List<TapAndPay.DataChangedListener> listeners = new ArrayList<>();

    private Wallet(Context application) {
        this.application = application;
    }

    static synchronized Wallet of(Context context) {
        Context application = context.getApplicationContext();
        if (current == null || current.application != application) {
            current = new Wallet(application);
        }
        return current;
    }

    synchronized String walletId() {
        return walletId;
    }

    synchronized TokenStatus token(int tokenServiceProvider, String tokenReferenceId) {
        return tokens.get(tokenServiceProvider + "/" + tokenReferenceId);
    }

    synchronized void addListener(TapAndPay.DataChangedListener listener) {
        listeners.add(listener);
    }

    synchronized void createWallet() {
        if (walletId == null) {
            walletId = UUID.randomUUID().toString();
        }
        changed();
    }

    /** A token lives in a wallet, so the first token also creates the wallet. */
    synchronized void addToken(int tokenServiceProvider, String tokenReferenceId) {
        tokens.put(tokenServiceProvider + "/" + tokenReferenceId, new TokenStatus(TOKEN_STATE_ACTIVE, false));
        createWallet();
    }

    /** Makes the token the only selected one; false when the wallet holds no such token. */
    synchronized boolean selectToken(int tokenServiceProvider, String tokenReferenceId) {
        String key = tokenServiceProvider + "/" + tokenReferenceId;
        if (!tokens.containsKey(key)) {
            return false;
        }
        tokens.replaceAll((k, token) -> new TokenStatus(token.getTokenState(), k.equals(key)));
        changed();
        return true;
    }

    synchronized boolean deleteToken(int tokenServiceProvider, String tokenReferenceId) {
        if (tokens.remove(tokenServiceProvider + "/" + tokenReferenceId) == null) {
            return false;
        }
        changed();
        return true;
    }

    private void changed() {
        for (TapAndPay.DataChangedListener listener : listeners) {
            listener.onDataChanged();
        }
    }
}
