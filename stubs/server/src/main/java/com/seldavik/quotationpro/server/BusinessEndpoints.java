// Stand-in for quotationpro's backend: (filled in below).
package com.seldavik.quotationpro.server;

final class BusinessEndpoints implements Endpoints {
    @Override
    public void register(Router router, Store store) {
    }
}
