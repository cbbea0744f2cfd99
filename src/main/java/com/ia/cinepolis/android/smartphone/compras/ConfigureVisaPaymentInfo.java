package com.ia.cinepolis.android.smartphone.compras;

import air.Cinepolis.R;

import com.pelvinex.checkout.VisaMerchantInfo;
import com.pelvinex.checkout.VisaPaymentInfo;
import com.pelvinex.checkout.utils.VisaEnvironmentConfig;
import com.pelvinex.checkout.utils.VisaLocale;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Configuración del pago y del comercio para Visa Checkout.
 */
public class ConfigureVisaPaymentInfo {

    public static final String VISA_CHECKOUT_API_KEY = "YOUR_VISA_CHECKOUT_API_KEY";
    public static final int VISA_CHECKOUT_REQUEST_CODE = 10102;
    public static VisaEnvironmentConfig VISA_CHECKOUT_ENVIRONMENT_CONFIG = VisaEnvironmentConfig.PRODUCTION;
    public static String VISA_CHECKOUT_PROFILE_NAME = "cinepolissdk";

    public static int VCO_PURCHASE_TIMEOUT = 1202;

    public static VisaPaymentInfo getVisaPaymentInfo(String subtotal, String discount, String description, String orderID) {
        VisaPaymentInfo visaPaymentInfo = new VisaPaymentInfo();
        visaPaymentInfo.setCurrency("MXN");
        visaPaymentInfo.setUserReviewAction(VisaPaymentInfo.UserReviewAction.CONTINUE);
        visaPaymentInfo.setDescription(description);
        visaPaymentInfo.setOrderId(orderID);

        visaPaymentInfo.setVisaMerchantInfo(getMerchantInfo());

        BigDecimal bdSBTotal = new BigDecimal(subtotal);
        visaPaymentInfo.setSubtotal(bdSBTotal);
        visaPaymentInfo.setTotal(bdSBTotal);

        return visaPaymentInfo;
    }

    private static VisaMerchantInfo getMerchantInfo() {
        VisaMerchantInfo merchantInfo = new VisaMerchantInfo();
        merchantInfo.setMerchantApiKey(VISA_CHECKOUT_API_KEY);
        merchantInfo.setDataLevel(VisaMerchantInfo.MerchantDataLevel.FULL);
        merchantInfo.setLogoResourceId(R.drawable.img_cinepolis_visa_checkout);
        merchantInfo.setDisplayName("Cinépolis");
        merchantInfo.setExternalProfileId(VISA_CHECKOUT_PROFILE_NAME);
        merchantInfo.setMerchantId("123456");
        merchantInfo.setPreferredLocale(VisaLocale.MEXICO_SPANISH);

        return merchantInfo;
    }

    private static List<VisaMerchantInfo.AcceptedCardBrands> getAcceptedCardBrands() {
        List<VisaMerchantInfo.AcceptedCardBrands> acb = new ArrayList<VisaMerchantInfo.AcceptedCardBrands>();
        acb.add(VisaMerchantInfo.AcceptedCardBrands.VISA);
        acb.add(VisaMerchantInfo.AcceptedCardBrands.AMEX);
        acb.add(VisaMerchantInfo.AcceptedCardBrands.MASTERCARD);
        return acb;
    }

    private static List<VisaMerchantInfo.AcceptedShippingRegions> getAcceptedShippingRegions() {
        List<VisaMerchantInfo.AcceptedShippingRegions> acceptedShippingRegions = new ArrayList<VisaMerchantInfo.AcceptedShippingRegions>();
        acceptedShippingRegions.add(VisaMerchantInfo.AcceptedShippingRegions.US);
        acceptedShippingRegions.add(VisaMerchantInfo.AcceptedShippingRegions.MX);
        return acceptedShippingRegions;
    }

    private static List<VisaMerchantInfo.AcceptedBillingRegions> getAcceptedBillingRegions() {
        List<VisaMerchantInfo.AcceptedBillingRegions> acceptedBillingRegions = new ArrayList<VisaMerchantInfo.AcceptedBillingRegions>();
        acceptedBillingRegions.add(VisaMerchantInfo.AcceptedBillingRegions.US);
        acceptedBillingRegions.add(VisaMerchantInfo.AcceptedBillingRegions.MX);
        return acceptedBillingRegions;
    }


}
