// Stand-in for the Insider SDK's product (see Insider.java).
package com.useinsider.insider;

public class InsiderProduct {
    public String productId;
}
