/*
 * Mutable holder for a merchant's checkout setup: profile id, tokenization and 3-D Secure setup,
 * shipping, billing and payment constraints, a data level, a display name and a logo resource.
 * Callers fill it one field at a time through setters; in this class only the three constraint
 * objects can be read back through getters.
 */
package com.pelvinex.checkout.model.walletservices.external.common;

import com.pelvinex.internal.TokenizationSetup;

public class MerchantIntentConfig {

	/**
	 * Stored as passed through setExternalProfileId, with no check for null or empty.
	 */
	private String externalProfileId;

	private TokenizationSetup tokenizationSetup;

	private ShippingConstraints shippingConstraints;

	private BillingConstraints billingConstraints;

	private PaymentConstraints paymentConstraints;

	private DataLevel datalevel;

	private static final long serialVersionUID = 66436;

	private ThreeDSSetup threeDSSetup;

	private String displayName;

	/**
	 * Android resource id of the logo; it stays 0 until setLogoResourceId is called.
	 */
	private int logoResourceId;

	public final void setTokenizationSetup(final TokenizationSetup tokenizationSetup) {
		this.tokenizationSetup = tokenizationSetup;
	}

	public final void setExternalProfileId(final String externalProfileId) {
		this.externalProfileId = externalProfileId;
	}

	public final void setThreeDSSetup(final ThreeDSSetup threeDSSetup) {
		this.threeDSSetup = threeDSSetup;
	}

	public final ShippingConstraints getShippingConstraints() {
		return shippingConstraints;
	}

	/**
	 * Keeps the passed reference itself, with no copy or null check, so later changes to that
	 * object are seen through getShippingConstraints.
	 */
	public final void setShippingConstraints(final ShippingConstraints shippingConstraints) {
		this.shippingConstraints = shippingConstraints;
	}

	public final BillingConstraints getBillingConstraints() {
		return billingConstraints;
	}

	public final void setBillingConstraints(final BillingConstraints billingConstraints) {
		this.billingConstraints = billingConstraints;
	}

	public final PaymentConstraints getPaymentConstraints() {
		return paymentConstraints;
	}

	public final void setPaymentConstraints(final PaymentConstraints paymentConstraints) {
		this.paymentConstraints = paymentConstraints;
	}

	public final void setDatalevel(final DataLevel datalevel) {
		this.datalevel = datalevel;
	}

	public final void setDisplayName(final String displayName) {
		this.displayName = displayName;
	}

	public final void setLogoResourceId(final int logoResourceId) {
		this.logoResourceId = logoResourceId;
	}
}
