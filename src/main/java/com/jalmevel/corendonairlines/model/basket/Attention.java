/*
 * A notice attached to a basket, giving its type, text, button label and target page, and whether
 * to show a primary button and a close icon.
 */
package com.jalmevel.corendonairlines.model.basket;

import java.io.Serializable;

public class Attention implements Serializable {
    public int AttentionType;
    public String ButtonTextInfo;
    public String MainInfo;
    public String PositionPage;
    public boolean PrimaryButton;
    public boolean CloseIcon;

}
