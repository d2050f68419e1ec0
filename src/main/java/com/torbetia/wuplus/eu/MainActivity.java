package com.torbetia.wuplus.eu;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

/** The app's start: Cordova loads res/xml/config.xml, creates the plugins it names and shows the launch URL. */
public class MainActivity extends CordovaActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl(launchUrl);
    }
}
