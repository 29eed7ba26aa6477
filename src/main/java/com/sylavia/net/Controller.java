package com.sylavia.net;

import com.sylavia.net.api.HttpService;
import com.sylavia.net.manager.HttpClient;

/**
 * Keeps the app's HttpService, built on Constants.SERVER_NEW_ADDRESS at first use.
 */
public class Controller {
    private static HttpService sHttpService;

    public static synchronized HttpService getHttpService() {
        if (sHttpService == null) {
            sHttpService = new HttpClient(Constants.SERVER_NEW_ADDRESS).getServer(HttpService.class);
        }
        return sHttpService;
    }

    /**
     * Drops the service, so that the next use is built on the address then in
     * Constants.SERVER_NEW_ADDRESS.
     */
    public static synchronized void setNetServerProxy() {
        sHttpService = null;
    }
}
