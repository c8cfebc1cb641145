/*
 * One payment option as JSON: pos name, code, id and type, flags for 3D cards, parameters and a
 * pre-card check, and the installment options on offer.
 */
package com.jalmevel.corendonairlines.model.payment;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PaymentMethod implements Serializable {

    @SerializedName("PosName")
    public String posName;
    @SerializedName("PosCode")
    public String posCode;
    @SerializedName("PosId")
    public int posId;
    @SerializedName("Is3DCreditCard")
    public boolean is3DCreditCard;
    @SerializedName("PosType")
    public int posType;
    @SerializedName("HasParameters")
    public boolean hasParameters;
    @SerializedName("LogoClass")
    public String logoClass;
    @SerializedName("PreCardCheck")
    public boolean preCardCheck;
    /**
     * No initializer, so this stays null when the JSON has no "Installments" key; readers must
     * check for null before iterating.
     */
    @SerializedName("Installments")
    public ArrayList<PaymentMethodInstallment> installments;
}
