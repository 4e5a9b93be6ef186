/*
 * Application class for this channel, taking all its behaviour from YYApplication unchanged.
 */
package com.quicksdk.apiadapter.dalmeza;

import com.dalmeza.impl.YYApplication;

public class ChannelApplication extends YYApplication {

}
