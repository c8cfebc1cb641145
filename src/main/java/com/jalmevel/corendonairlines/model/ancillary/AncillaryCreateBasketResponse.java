/*
 * Holds the new basket's key together with its ancillary availability flags.
 */
package com.jalmevel.corendonairlines.model.ancillary;

import java.io.Serializable;

public class AncillaryCreateBasketResponse implements Serializable {
    public String BasketKey;
    public AncillaryDetail AncillaryDetail;
}
