// Stand-in for quotationpro's backend: a group of endpoints that registers with the router.
package com.seldavik.quotationpro.server;

/**
 * One group of endpoints. Groups of this module are listed in {@link Server}; a group in another
 * file may instead be named in META-INF/services/com.seldavik.quotationpro.server.Endpoints.
 */
public interface Endpoints {
    void register(Router router, Store store);
}
