/*
 * Bridges JavaScript calls from a Cordova app to the Google Pay TapAndPay issuer API and to
 * Android's NFC payment-default settings. execute dispatches on the action name: queries run on
 * the Cordova thread pool and answer from Task listeners, while the actions that open a system
 * screen (pushTokenize, tokenize, createWallet, setAsDefaultNFCPayment) store their callback in a
 * shared field, register the plugin as the activity-result receiver, and are answered later in
 * onActivityResult by request code. Card scheme and provider names from JavaScript become integer
 * codes through getTSPbyString and getNetworkByString, and numeric token states become names
 * through two maps filled during initialize. A static DEBUG flag, toggled by actions, gates most
 * logging.
 */
package com.plugin.googlepay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcManager;
import android.nfc.cardemulation.CardEmulation;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tapandpay.TapAndPay;
import com.google.android.gms.tapandpay.TapAndPayClient;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenStatus;
import com.google.android.gms.tapandpay.issuer.UserAddress;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.nio.charset.Charset;
import java.util.HashMap;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Actions share the client, the stored callback and the cached ids below, so each screen-launching
 * action replaces the callback that onActivityResult will answer.
 */
public class GooglePayIssuer extends CordovaPlugin  {
    private static final String TAG = "GooglePayIssuer";
    /**
     * Static, so enabling debug through one call affects logging for every later call until
     * disableDebug runs; errors and unknown actions are logged regardless of it.
     */
    private static boolean DEBUG = false;

    /**
     * Request codes tag each launched screen; onActivityResult branches on the push-tokenize,
     * set-default, tokenize and create-wallet codes, while the select and delete codes only tag
     * their launches and get no branch there.
     */
    private static final int REQUEST_CODE_PUSH_TOKENIZE = 3;
    private static final int REQUEST_CODE_SELECT_TOKEN = 5;
    private static final int REQUEST_CODE_DELETE_TOKEN = 6;
    private static final int SET_DEFAULT_PAYMENTS_REQUEST_CODE = 7;
    private static final int REQUEST_CODE_TOKENIZE = 8;
    private static final int REQUEST_CREATE_WALLET = 4;

    /**
     * Created in initialize from the Cordova activity, so every method here needs initialize to
     * have run first.
     */
    private TapAndPayClient tapAndPayClient;
    /**
     * Callback of the most recent screen-launching action only; queries use their own callback
     * parameter, which shadows this field inside execute and the helpers.
     */
    private CallbackContext callbackContext;
    private CordovaInterface cordova;
    /**
     * Last wallet id returned by getActiveWalletID; it is written there and only sent back to the
     * caller, never read elsewhere.
     */
    private String walletId;
    /**
     * Last hardware id from getStableHardwareId, cleared to an empty string when that query fails.
     */
    private String hardwareId;

    // HashMap on response for getTokenStatus of a TapAndPay Token
    private HashMap<Integer, String> tapAndPayStringMap = new HashMap<Integer, String>();
    /**
     * Maps TapAndPay API status codes to names; getTokenStateString falls back to it when a value
     * is not a token state in the other map.
     */
    private HashMap<Integer, String> tapAndPayStatusCodeStringMap = new HashMap<Integer, String>();


    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        // The base class setup runs before the maps and client are built, so fields it provides
        // are ready for them.
        super.initialize(cordova, webView);

        this.cordova = cordova;

        // Filled before any action can run, so getTokenStateString never sees empty maps.
        initialiseTapAndPayStatusCodeHashMaps();

        // The client is bound to the activity because the issuer calls that open screens need it
        // to deliver results back through that activity.
        this.tapAndPayClient = TapAndPay.getClient(this.cordova.getActivity());

        if(DEBUG) {
            Log.d(TAG, "TapAndPayClient Initialized.");
        }
    }


    /**
     * Returns true for every recognized action as soon as its work is queued, the real answer
     * arriving later through callbackContext; an unknown action gets an immediate error and false.
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {

        if (DEBUG) {
            Log.d(TAG, "execute " + action);
            if (args != null && args.length() != 0) {
                Log.d(TAG,  args.toString());
            }
        }

        // Only actions that launch a screen answered in onActivityResult set this field, so an
        // activity result is delivered to the callback of the action that launched it.
        if (action.equals("pushTokenize") || action.equals("tokenize")
                || action.equals("createWallet") || action.equals("setAsDefaultNFCPayment")) {
            this.callbackContext = callbackContext;
        }


        // Expects args[0] to be an object with tsp and tokenReferenceId; a missing key throws a
        // JSON exception that the catch turns into an error reply.
        if (action.equals("getTokenStatus")) {

            cordova.getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jObj = args.getJSONObject(0);

                        String tsp = jObj.getString("tsp"),
                                tokenReferenceId = jObj.getString("tokenReferenceId");

                        // An unrecognized provider string yields -1, which is passed on unchanged
                        // to the client rather than rejected here.
                        int tsp_index = getTSPbyString(tsp);

                        getTokenStatus(tsp_index, tokenReferenceId, callbackContext);
                    } catch (Exception e) {
                        Log.e(TAG, "Error getTokenStatus. Exception message: " + e.getMessage());
                        callbackContext.error(e.getMessage());
                    }
                }
            });

            return true;
        }
        else if (action.equals("getActiveWalletID")) {

            cordova.getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    getActiveWalletID(callbackContext);
                }
            });

            return true;
        }
        else if (action.equals("getStableHardwareId")) {

            cordova.getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    getStableHardwareId(callbackContext);
                }
            });

            return true;
        }
        else if (action.equals("getEnvironment")) {

            cordova.getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    getEnvironment(callbackContext);
                }
            });

            return true;
        }
        else if (action.equals("pushTokenize")) {
            // Captured because inside the Runnable "this" would be the Runnable, not the plugin
            // that must receive activity results.
            final  GooglePayIssuer plugin = this;

            // Unlike the query actions, this launch is posted to the UI thread.
            cordova.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jObj = args.getJSONObject(0);

                        String opc = jObj.getString("opc"),
                                tsp = jObj.getString("tsp"),
                                network = jObj.getString("network"),
                                displayName = jObj.getString("displayName"),
                                lastDigits = jObj.getString("lastDigits");
                        // The address object must carry all eight keys that pushTokenize reads;
                        // any missing key throws and is reported as an error.
                        JSONObject address = jObj.getJSONObject("address");

                        int network_index = getNetworkByString(network),
                                tsp_index = getTSPbyString(tsp);
                        // Registered before the screen is launched so that the screen's result is
                        // routed to this plugin's onActivityResult instead of being lost.
                        plugin.cordova.setActivityResultCallback(plugin);
                        pushTokenize(opc, tsp_index, network_index, displayName, lastDigits, address, callbackContext);
                    } catch (Exception e) {
                        Log.e(TAG, "Error pushTokenize. Exception message: " + e.getMessage());
                        callbackContext.error(e.getMessage());
                    }
                }
            });

            return true;
        }
        else if (action.equals("tokenize")) {
            // Same pattern as pushTokenize, but without an address or last digits; the result
            // returns under the tokenize request code.
            final  GooglePayIssuer plugin = this;
            cordova.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jObj = args.getJSONObject(0);

                        String tokenRefId = jObj.getString("tokenRefId"),
                                tsp = jObj.getString("tsp"),
                                network = jObj.getString("network"),
                                displayName = jObj.getString("displayName");

                        int network_index = getNetworkByString(network),
                                tsp_index = getTSPbyString(tsp);
                        // Must precede tokenize so that the tokenize result reaches
                        // onActivityResult.
                        plugin.cordova.setActivityResultCallback(plugin);
                        tokenize(tokenRefId, tsp_index, network_index, displayName, callbackContext);
                    } catch (Exception e) {
                        Log.e(TAG, "Error tokenize. Exception message: " + e.getMessage());
                        callbackContext.error(e.getMessage());
                    }
                }
            });

            return true;
        }
        else if (action.equals("registerDataChangedListener")) {

            cordova.getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    // The callback is kept open by the listener, so this single call answers every
                    // later data change.
                    registerDataChangedListener(callbackContext);
                }
            });

            return true;
        }
        else if (action.equals("createWallet")) {
            // Runs on the thread pool; the result of the wallet screen is answered later in
            // onActivityResult under the create-wallet code.
            final  GooglePayIssuer plugin = this;
            cordova.getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        plugin.cordova.setActivityResultCallback(plugin);
                        createWallet(callbackContext);
                    } catch (Exception e) {
                        Log.e(TAG, "Error createWallet. Exception message: " + e.getMessage());
                        callbackContext.error(e.getMessage());
                    }
                }
            });

            return true;
        }
        else if (action.equals("requestSelectToken")) {

            cordova.getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jObj = args.getJSONObject(0);

                        String tsp = jObj.getString("tsp"),
                                tokenReferenceId = jObj.getString("tokenReferenceId");

                        int tsp_index = getTSPbyString(tsp);

                        // Success is sent right after the select screen is launched; the caller
                        // learns only that the request started, not its outcome.
                        requestSelectToken(tokenReferenceId, tsp_index);
                        callbackContext.success();
                    } catch (Exception e) {
                        Log.e(TAG, "Error requestSelectToken. Exception message: " + e.getMessage());
                        callbackContext.error(e.getMessage());
                    }
                }
            });

            return true;
        }
        else if (action.equals("requestDeleteToken")) {
            cordova.getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jObj = args.getJSONObject(0);

                        String tsp = jObj.getString("tsp"),
                                tokenReferenceId = jObj.getString("tokenReferenceId");

                        int tsp_index = getTSPbyString(tsp);

                        // As with select, success is sent as soon as the delete request is
                        // launched.
                        requestDeleteToken(tokenReferenceId, tsp_index);
                        callbackContext.success();
                    } catch (Exception e) {
                        Log.e(TAG, "Error requestDeleteToken. Exception message: " + e.getMessage());
                        callbackContext.error(e.getMessage());
                    }
                }
            });

            return true;
        }
        else if(action.equals("checkDefaultNFCPayment")) {
            cordova.getThreadPool().execute(new Runnable() {
                public void run() {
                    try {
                        // Asks Android's card emulation service whether Google Play services' host
                        // card emulation service is the default handler for the payment category.
                        NfcManager nfcManager = (NfcManager) cordova.getActivity().getSystemService(Context.NFC_SERVICE);
                        CardEmulation cardEmulation = CardEmulation.getInstance(nfcManager.getDefaultAdapter());
                        boolean isDefaultServiceForCategory = cardEmulation.isDefaultServiceForCategory(
                                new ComponentName(
                                        "com.google.android.gms",
                                        "com.google.android.gms.tapandpay.hce.service.TpHceService"
                                ),
                                "payment"
                        );
                        // The boolean is sent as an OK result, so false means another app is
                        // default, not an error; any exception along the way becomes an error
                        // reply instead.
                        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, isDefaultServiceForCategory));
                    } catch (Exception e) {
                        Log.e(TAG, "Error checkDefaultNFCPayment. Exception message: " + e.getMessage());
                        callbackContext.error(e.getMessage());
                    }
                }
            });
            return true;
        }
        else if(action.equals("setAsDefaultNFCPayment")) {
            final  GooglePayIssuer plugin = this;
            cordova.getThreadPool().execute(new Runnable() {
                public void run() {
                    try {
                        // Opens the system dialog that asks the user to make that same component
                        // the default payment service; the answer arrives in onActivityResult
                        // under the set-default code.
                        Intent intent = new Intent(CardEmulation.ACTION_CHANGE_DEFAULT);
                        intent.putExtra(CardEmulation.EXTRA_CATEGORY, CardEmulation.CATEGORY_PAYMENT);
                        intent.putExtra(
                                CardEmulation.EXTRA_SERVICE_COMPONENT,
                                new ComponentName(
                                        "com.google.android.gms",
                                        "com.google.android.gms.tapandpay.hce.service.TpHceService"
                                )
                        );
                        // Registered before the dialog starts so its result is delivered to this
                        // plugin and answered through the stored callback.
                        plugin.cordova.setActivityResultCallback(plugin);
                        cordova.getActivity().startActivityForResult(intent, SET_DEFAULT_PAYMENTS_REQUEST_CODE);
                    } catch (Exception e) {
                        Log.e(TAG, "Error setAsDefaultNFCPayment. Exception message: " + e.getMessage());
                        callbackContext.error(e.getMessage());
                    }
                }
            });
            return true;
        }
        else if(action.equals("enableDebug")) {
            cordova.getThreadPool().execute(new Runnable() {
                public void run() {
                    // Only the flag changes here; the reply carries no payload.
                    DEBUG = true;
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                }
            });
            return true;
        }
        else if(action.equals("disableDebug")) {
            cordova.getThreadPool().execute(new Runnable() {
                public void run() {
                    DEBUG = false;
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                }
            });
            return true;
        }
        else {
            // Logged even when DEBUG is off, so unexpected action names always show in the log.
            Log.d(TAG, "\"" + action + "\" is not a recognized action.");
            callbackContext.error("\"" + action + "\" is not a recognized action.");
            return false;
        }

    }

    /**
     * Answers with a JSON object {tokenStatus, isSelected}; the status is a name from
     * getTokenStateString rather than the raw integer.
     */
    private void getTokenStatus(int tspProvider, String TokenReferenceId,  CallbackContext callbackContext) {
        if(DEBUG) {
            Log.d(TAG, "tapAndPayClient.getTokenStatus started.");
        }

        Task<TokenStatus> task = tapAndPayClient.getTokenStatus(tspProvider, TokenReferenceId);
        task.addOnCompleteListener(new OnCompleteListener<TokenStatus>() {
            @Override
            public void onComplete(Task<TokenStatus> task) {
                if(DEBUG) {
                    Log.d(TAG, "tapAndPayClient.getTokenStatus.onComplete");
                }
                if (task.isSuccessful()) {
                    if(DEBUG) {
                        Log.d(TAG, "tapAndPayClient.getTokenStatus.onComplete: SUCCESS");
                    }

                    try {
                        // The state number is translated by getTokenStateString, e.g. 5 becomes
                        // TOKEN_STATE_ACTIVE and a number in neither map becomes the fallback
                        // text.
                        int tokenStateId = task.getResult().getTokenState();
                        boolean tokenIsSelected = task.getResult().isSelected();

                        JSONObject jObj = new JSONObject();
                        jObj.put("tokenStatus", getTokenStateString(tokenStateId));
                        jObj.put("isSelected", tokenIsSelected);

                        callbackContext.success(jObj);
                    } catch (Exception e) {
                        Log.e(TAG, "tapAndPayClient.getTokenStatus.onComplete Exception: " + e.getMessage());
                        callbackContext.error(e.getMessage());
                    }

                } else {
                    if(DEBUG) {
                        Log.d(TAG, "tapAndPayClient.getTokenStatus.onComplete: task.unsuccessful");
                    }

                    // On failure the status code of the API exception decides whether the reply is
                    // a normal answer or an error.
                    ApiException apiException = (ApiException) task.getException();

                    int errorCode = apiException.getStatusCode();

                    // 15003: token not found
                    if(errorCode == 15003) {
                        // A missing token is answered as success with the same object shape, so
                        // JavaScript can tell an absent token from a failed call.
                        try {
                            JSONObject jObj = new JSONObject();
                            jObj.put("tokenStatus", "TAP_AND_PAY_TOKEN_NOT_FOUND");
                            jObj.put("isSelected", false);
                            callbackContext.success(jObj);
                        } catch (Exception e) {
                            Log.e(TAG, "tapAndPayClient.getTokenStatus.onComplete2 Exception: " + e.getMessage());
                            callbackContext.error(e.getMessage());
                        }
                    } else {
                        // Every other failure status is reported with the exception message only.
                        callbackContext.error(apiException.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Caches the id in walletId and returns it as a success string.
     */
    private void getActiveWalletID(CallbackContext callbackContext) {
        if(DEBUG) {
            Log.d(TAG, "tapAndPayClient.getActiveWalletId started.");
        }

        Task<String> task = tapAndPayClient.getActiveWalletId();
        task.addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if(DEBUG) {
                    Log.d(TAG, "tapAndPayClient.getActiveWalletId.onComplete");
                }
                if (task.isSuccessful()) {
                    walletId = task.getResult();
                    if(DEBUG) {
                        Log.d(TAG, "tapAndPayClient.getActiveWalletId.onComplete: SUCCESS");
                    }
                    callbackContext.success(walletId);
                } else {
                    ApiException apiException = (ApiException) task.getException();
                    if(DEBUG) {
                        Log.d(TAG, "tapAndPayClient.getActiveWalletId.onComplete: " + apiException.getMessage());
                    }

                    int errorCode = apiException.getStatusCode();

                    // 15002: no active wallet
                    if (errorCode == 15002) {
                        // For the no-wallet case the numeric status code itself is the error
                        // payload, letting JavaScript test for it; other failures send the message
                        // text.
                        callbackContext.error(apiException.getStatusCode());
                    }
                    else {
                        callbackContext.error(apiException.getMessage());
                    }
                }
            }
        });
    }


    /**
     * Only launches the wallet creation flow; the catch covers exceptions thrown synchronously by
     * the launch, and the user's outcome comes through onActivityResult.
     */
    private void createWallet(CallbackContext callbackContext) {
        try {
            if(DEBUG) {
                Log.d(TAG, "tapAndPayClient.createWallet started.");
            }

            // The request code tags the launch so onActivityResult can tell this result from the
            // others.
            tapAndPayClient.createWallet(cordova.getActivity(), REQUEST_CREATE_WALLET);
        } catch (Exception e) {
            Log.e(TAG, "tapAndPayClient.createWallet Exception: " + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }


    /**
     * Registers complete, failure and cancel listeners on the same task; the complete listener
     * handles both the success and unsuccessful branches.
     */
    private void getStableHardwareId(CallbackContext callbackContext) {
        if(DEBUG) {
            Log.d(TAG, "tapAndPayClient.getStableHardwareId started.");
        }

        Task<String> task = tapAndPayClient.getStableHardwareId();
        task.addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if(DEBUG) {
                    Log.d(TAG, "tapAndPayClient.getStableHardwareId.onComplete");
                }
                if (task.isSuccessful()) {
                    if(DEBUG) {
                        Log.d(TAG, "tapAndPayClient.getStableHardwareId.onComplete: SUCCESS");
                    }
                    // Stored before replying, so hardwareId holds the value the caller was just
                    // sent.
                    hardwareId = task.getResult();

                    callbackContext.success(hardwareId);
                } else {
                    ApiException apiException = (ApiException) task.getException();
                    if(DEBUG) {
                        Log.d(TAG, "tapAndPayClient.getStableHardwareId.onComplete: " + apiException.getMessage());
                    }

                    // Cleared so a stale id from an earlier successful call is not kept after a
                    // failure.
                    hardwareId = "";
                    callbackContext.error(apiException.getMessage());
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "tapAndPayClient.getStableHardwareId.onFailure: " + e.getMessage());
                callbackContext.error(e.getMessage());
            }
        }).addOnCanceledListener(new OnCanceledListener() {
            @Override
            public void onCanceled() {
                if(DEBUG) {
                    Log.d(TAG, "tapAndPayClient.getStableHardwareId.onCanceled");
                }
                callbackContext.error("Canceled");
            }
        });
    }


    /**
     * Returns the TapAndPay environment string reported by the client unchanged as the success
     * payload.
     */
    private void getEnvironment(CallbackContext callbackContext) {
        if(DEBUG) {
            Log.d(TAG, "tapAndPayClient.getEnvironment started.");
        }

        Task<String> task = tapAndPayClient.getEnvironment();
        task.addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if(DEBUG) {
                    Log.d(TAG, "tapAndPayClient.getEnvironment.onComplete");
                }
                if (task.isSuccessful()) {
                    if(DEBUG) {
                        Log.d(TAG, "tapAndPayClient.getEnvironment.onComplete: SUCCESS");
                    }
                    // Not cached in a field, unlike the wallet and hardware ids.
                    String environment = task.getResult();

                    callbackContext.success(environment);
                } else {
                    ApiException apiException = (ApiException) task.getException();
                    if(DEBUG) {
                        Log.d(TAG, "tapAndPayClient.getEnvironment.onComplete: " + apiException.getMessage());
                    }

                    callbackContext.error(apiException.getMessage());
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "tapAndPayClient.getEnvironment.onFailure: " + e.getMessage());
                callbackContext.error(e.getMessage());
            }
        }).addOnCanceledListener(new OnCanceledListener() {
            @Override
            public void onCanceled() {
                if(DEBUG) {
                    Log.d(TAG, "tapAndPayClient.getEnvironment.onCanceled");
                }
                callbackContext.error("Canceled");
            }
        });
    }


    private void registerDataChangedListener(CallbackContext callbackContext) {
        if(DEBUG) {
            Log.d(TAG, "tapAndPayClient.registerDataChangedListener started.");
        }

        // The listener reports each change through an OK result that keeps the callback open; the
        // failure and cancel listeners below concern only the registration itself.
        Task<Void> task = tapAndPayClient.registerDataChangedListener(new TapAndPay.DataChangedListener() {
            @Override
            public void onDataChanged() {
                if(DEBUG) {
                    Log.d(TAG, "tapAndPayClient.registerDataChangedListener.onDataChanged triggered");
                }
                // The OK result has no payload; keepCallback lets the same JavaScript callback
                // receive every later change instead of only the first.
                PluginResult result = new PluginResult(PluginResult.Status.OK);
                result.setKeepCallback(true);
                callbackContext.sendPluginResult(result);
            }
        });

        // Reports failure of the registration task; this sends a final error on the same callback
        // that data changes use.
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "tapAndPayClient.registerDataChangedListener.onFailure: " + e.getMessage());
                callbackContext.error(e.getMessage());
            }
        });

        task.addOnCanceledListener(new OnCanceledListener() {
            @Override
            public void onCanceled() {
                if(DEBUG) {
                    Log.d(TAG, "tapAndPayClient.registerDataChangedListener.onCanceled");
                }
                callbackContext.error("Canceled");
            }
        });
    }


    /**
     * Builds a user address and a push-tokenize request, then launches Google Pay's provisioning
     * screen; exceptions from missing address keys or the launch are sent to the caller's
     * callback.
     */
    private void pushTokenize(String opaquePaymentCard, int tspProvider, int network,
                              String DisplayName, String LastDigits, JSONObject Address, CallbackContext callbackContext) {
        try {
            if(DEBUG) {
                Log.d(TAG, "tapAndPayClient.pushTokenize started.");
            }

            // Address keys are read with these exact capitalized names; getString throws on any
            // absent key, which the catch below reports.
            UserAddress userAddress = UserAddress
                    .newBuilder()
                    .setName(Address.getString("Name"))
                    .setAddress1(Address.getString("Address1"))
                    .setAddress2(Address.getString("Address2"))
                    .setLocality(Address.getString("Locality"))
                    .setAdministrativeArea(Address.getString("AdministrativeArea"))
                    .setCountryCode(Address.getString("CountryCode"))
                    .setPostalCode(Address.getString("PostalCode"))
                    .setPhoneNumber(Address.getString("PhoneNumber"))
                    .build();

            // The opaque payment card string is encoded to UTF-8 bytes, as the request builder
            // takes a byte array.
            PushTokenizeRequest pushTokenizeRequest = new PushTokenizeRequest.Builder()
                    .setOpaquePaymentCard(opaquePaymentCard.getBytes(Charset.forName("UTF-8")))
                    .setNetwork(network)
                    .setTokenServiceProvider(tspProvider)
                    .setDisplayName(DisplayName)
                    .setLastDigits(LastDigits)
                    .setUserAddress(userAddress)
                    .build();

            // The result is delivered to onActivityResult with REQUEST_CODE_PUSH_TOKENIZE.
            this.tapAndPayClient.pushTokenize(cordova.getActivity(), pushTokenizeRequest, REQUEST_CODE_PUSH_TOKENIZE);
        } catch (Exception e) {
            Log.e(TAG, "tapAndPayClient.pushTokenize Exception: " + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }


    /**
     * Launches the tokenize screen for an existing token reference; its result returns under the
     * tokenize request code.
     */
    private void tokenize(String tokenRefId, int tspProvider, int network, String DisplayName, CallbackContext callbackContext) {
        try {
            if(DEBUG) {
                Log.d(TAG, "tapAndPayClient.tokenize started.");
            }

            // The client takes the display name before the network, the reverse of this method's
            // parameter order.
            this.tapAndPayClient.tokenize(cordova.getActivity(),
                    tokenRefId,
                    tspProvider,
                    DisplayName,
                    network,
                    REQUEST_CODE_TOKENIZE
            );
        } catch (Exception e) {
            Log.e(TAG, "tapAndPayClient.tokenize Exception: " + e.getMessage());
            callbackContext.error(e.getMessage());
        }
    }

    // Set tokenReferenceId of the provisioned token as active payment method on device.
    private void requestSelectToken (String tokenReferenceId, int tspProvider) {
        if(DEBUG) {
            Log.d(TAG, "tapAndPayClient.requestSelectToken started.");
        }

        // Launched with the select request code, which onActivityResult has no branch for, so the
        // select outcome is not reported back.
        this.tapAndPayClient.requestSelectToken(
                cordova.getActivity(),
                tokenReferenceId,
                tspProvider,
                REQUEST_CODE_SELECT_TOKEN
        );
    }

    // Request deletion of the token with the given tokenReferenceId.
    private void requestDeleteToken (String tokenReferenceId, int tspProvider) {
        if(DEBUG) {
            Log.d(TAG, "tapAndPayClient.requestDeleteToken started.");
        }

        // Launched with the delete request code, which also has no branch in onActivityResult.
        this.tapAndPayClient.requestDeleteToken(
                cordova.getActivity(),
                tokenReferenceId,
                tspProvider,
                REQUEST_CODE_DELETE_TOKEN
        );
    }

    /**
     * Replies through the stored callback field, always with keepCallback set; request codes not
     * listed below are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (DEBUG) {
            Log.d(TAG, "onActivityResult requestCode: " + requestCode + " resultCode: " + resultCode);
        }

        //  Check for the integer request code originally supplied to startActivityForResult(),
        //	allowing you to identify who this result came from.

        super.onActivityResult(requestCode, resultCode, data);

        // For push tokenize, only cancel, OK and the TapAndPay-unavailable code send a reply; any
        // other result code sends nothing.
        if (requestCode == REQUEST_CODE_PUSH_TOKENIZE) {
            // RESULT_CANCELED and RESULT_OK are Activity constants read through the instance.
            if (resultCode == this.cordova.getActivity().RESULT_CANCELED) {
                PluginResult result;
                result  = new PluginResult(PluginResult.Status.ERROR, "Canceled");
                result.setKeepCallback(true);
                this.callbackContext.sendPluginResult(result);
            }
            else if (resultCode == this.cordova.getActivity().RESULT_OK) {
                // The issuer token id comes from this extra of the returned intent; if the extra
                // is absent the OK result carries null.
                String tokenID = data.getStringExtra("extra_issuer_token_id");
                PluginResult result;
                result  = new PluginResult(PluginResult.Status.OK, tokenID);
                result.setKeepCallback(true);
                this.callbackContext.sendPluginResult(result);
            }
            // 15009: TapAndPay unavailable
            else if (resultCode == 15009) {
                // A fixed message is sent in place of the raw result code.
                PluginResult result;
                result  = new PluginResult(PluginResult.Status.ERROR, "The TapAndPay API cannot be called by the current application.");
                result.setKeepCallback(true);
                this.callbackContext.sendPluginResult(result);
            }
        }
        else if (requestCode == SET_DEFAULT_PAYMENTS_REQUEST_CODE) {
            // For the set-default dialog, a result code other than cancel or OK sends no reply.
            if (resultCode == this.cordova.getActivity().RESULT_CANCELED) {
                PluginResult result;
                result  = new PluginResult(PluginResult.Status.ERROR, "Canceled");
                result.setKeepCallback(true);
                this.callbackContext.sendPluginResult(result);
            }
            else if (resultCode == this.cordova.getActivity().RESULT_OK) {
                PluginResult result;
                // The OK result carries no payload; the caller can confirm the new default with
                // checkDefaultNFCPayment.
                result  = new PluginResult(PluginResult.Status.OK);
                result.setKeepCallback(true);
                this.callbackContext.sendPluginResult(result);
            }
        }
        else if (requestCode == REQUEST_CODE_TOKENIZE) {
            // Unlike push tokenize, tokenize answers every result code, so the caller always hears
            // back.
            if (resultCode == this.cordova.getActivity().RESULT_CANCELED) {
                PluginResult result;
                result  = new PluginResult(PluginResult.Status.ERROR, "Canceled");
                result.setKeepCallback(true);
                this.callbackContext.sendPluginResult(result);
            }
            else if (resultCode == this.cordova.getActivity().RESULT_OK) {
                PluginResult result;
                result  = new PluginResult(PluginResult.Status.OK);
                result.setKeepCallback(true);
                this.callbackContext.sendPluginResult(result);
            }
            else {
                // Any result code other than cancel or OK is reported as the token-not-found
                // error.
                PluginResult result;
                result  = new PluginResult(PluginResult.Status.ERROR, "TAP_AND_PAY_TOKEN_NOT_FOUND");
                result.setKeepCallback(true);
                this.callbackContext.sendPluginResult(result);
            }

        }
        else if (requestCode == REQUEST_CREATE_WALLET) {
            // Wallet creation likewise answers every result code.
            if (resultCode == this.cordova.getActivity().RESULT_CANCELED) {
                PluginResult result;
                result  = new PluginResult(PluginResult.Status.ERROR, "Canceled");
                result.setKeepCallback(true);
                this.callbackContext.sendPluginResult(result);
            }
            else if (resultCode == this.cordova.getActivity().RESULT_OK) {
                PluginResult result;
                result  = new PluginResult(PluginResult.Status.OK);
                result.setKeepCallback(true);
                this.callbackContext.sendPluginResult(result);
            }
            else {
                PluginResult result;
                // For an unexpected result code the error carries no message text.
                result  = new PluginResult(PluginResult.Status.ERROR);
                result.setKeepCallback(true);
                this.callbackContext.sendPluginResult(result);
            }
        }
    }


    /**
     * Case-insensitive match of a provider name to its integer code, e.g. "token_provider_visa"
     * gives 4 and "TOKEN_PROVIDER_JCB" gives 13; any other name gives -1, and a null string
     * throws.
     */
    public int getTSPbyString(String tsp){
        if(tsp.equalsIgnoreCase("TOKEN_PROVIDER_VISA"))
            return 4;
        else if(tsp.equalsIgnoreCase("TOKEN_PROVIDER_MASTERCARD"))
            return 3;
        else if(tsp.equalsIgnoreCase("TOKEN_PROVIDER_AMEX"))
            return 2;
        else if(tsp.equalsIgnoreCase("TOKEN_PROVIDER_DISCOVER"))
            return 5;
        else if(tsp.equalsIgnoreCase("TOKEN_PROVIDER_INTERAC"))
            return 7;
        else if(tsp.equalsIgnoreCase("TOKEN_PROVIDER_EFTPOS"))
            return 6;
        else if(tsp.equalsIgnoreCase("TOKEN_PROVIDER_OBERTHUR"))
            return 8;
        else if(tsp.equalsIgnoreCase("TOKEN_PROVIDER_PAYPAL"))
            return 9;
        else if(tsp.equalsIgnoreCase("TOKEN_PROVIDER_JCB"))
            return 13;
        else if(tsp.equalsIgnoreCase("TOKEN_PROVIDER_GEMALTO"))
            return 15;
        else
            return -1;
    }

    /**
     * Case-insensitive match of a network name to its integer code, e.g. "mastercard" gives 3;
     * unknown names give -1. These codes differ from the provider codes for the same brand: Amex
     * is 1 here but 2 in getTSPbyString.
     */
    public int getNetworkByString (String network) {
        if(network.equalsIgnoreCase("Visa"))
            return 4;
        else if(network.equalsIgnoreCase("Mastercard"))
            return 3;
        else if(network.equalsIgnoreCase("Amex"))
            return 1;
        else if(network.equalsIgnoreCase("Discover"))
            return 2;
        else if(network.equalsIgnoreCase("Interac"))
            return 5;
        else if(network.equalsIgnoreCase("Quicpay"))
            return 10;
        else if(network.equalsIgnoreCase("ID"))
            return 9;
        else
            return -1;
    }



    /**
     * Looks the number up in the token-state map first, then in the status-code map, e.g. 2 gives
     * TOKEN_STATE_PENDING, 15004 gives TAP_AND_PAY_INVALID_TOKEN_STATE and 99 gives the fallback
     * text.
     */
    private String getTokenStateString (int tokenStateId) {
        // Return Token State status from invoked getTokenStatus API
        if (tapAndPayStringMap.containsKey(tokenStateId)) {
            return tapAndPayStringMap.get(tokenStateId);
        }

        else if (tapAndPayStatusCodeStringMap.containsKey(tokenStateId)) {
            return tapAndPayStatusCodeStringMap.get(tokenStateId);
        }
        else {
            return "Error fetching token state";
        }
    }


    /**
     * Called once from initialize; the two key ranges do not overlap, so the lookup order in
     * getTokenStateString never changes which name is returned.
     */
    private void initialiseTapAndPayStatusCodeHashMaps() {

        // Token states 1 to 6, as returned by the token status result.
        tapAndPayStringMap.put(1, "TOKEN_STATE_UNTOKENIZED");
        tapAndPayStringMap.put(2, "TOKEN_STATE_PENDING");
        tapAndPayStringMap.put(3, "TOKEN_STATE_NEEDS_IDENTITY_VERIFICATION");
        tapAndPayStringMap.put(4, "TOKEN_STATE_SUSPENDED");
        tapAndPayStringMap.put(5, "TOKEN_STATE_ACTIVE");
        tapAndPayStringMap.put(6, "TOKEN_STATE_FELICA_PENDING_PROVISIONING");

        // API status codes in the 15000 range; 15003 is also handled directly in getTokenStatus
        // and 15009 in onActivityResult.
        tapAndPayStatusCodeStringMap.put(15002, "TAP_AND_PAY_NO_ACTIVE_WALLET");
        tapAndPayStatusCodeStringMap.put(15003, "TAP_AND_PAY_TOKEN_NOT_FOUND");
        tapAndPayStatusCodeStringMap.put(15004, "TAP_AND_PAY_INVALID_TOKEN_STATE");
        tapAndPayStatusCodeStringMap.put(15005, "TAP_AND_PAY_ATTESTATION_ERROR");
        tapAndPayStatusCodeStringMap.put(15009, "TAP_AND_PAY_UNAVAILABLE");
    }

}
