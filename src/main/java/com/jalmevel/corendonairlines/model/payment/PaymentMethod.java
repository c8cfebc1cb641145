package com.jalmevel.corendonairlines.model.payment;

import java.io.Serializable;
import java.util.ArrayList;

import x9.b_2;

/**
 * One payment option with its installment plans; the annotated names are the keys it is read and
 * written under.
 */
public class PaymentMethod implements Serializable {

    @b_2("PosName")
    public String posName;
    @b_2("PosCode")
    public String posCode;
    @b_2("PosId")
    public int posId;
    @b_2("Is3DCreditCard")
    public boolean is3DCreditCard;
    @b_2("PosType")
    public int posType;
    @b_2("HasParameters")
    public boolean hasParameters;
    @b_2("LogoClass")
    public String logoClass;
    @b_2("PreCardCheck")
    public boolean preCardCheck;
    /**
     * May be null or empty when no installments apply; callers should check before indexing.
     */
    @b_2("Installments")
    public ArrayList<PaymentMethodInstallment> installments;
}
