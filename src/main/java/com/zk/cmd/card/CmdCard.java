package com.zk.cmd.card;

/**
 * A card as a device takes it; equal by pin and card number.
 */
public class CmdCard {

	protected String pin;
	protected String cardNo;

	public void setPin(String pin) {
		this.pin = pin;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof CmdCard)) {
			return false;
		}
		CmdCard other = (CmdCard) obj;
		return String.valueOf(pin).equals(String.valueOf(other.pin))
				&& String.valueOf(cardNo).equals(String.valueOf(other.cardNo));
	}

	@Override
	public int hashCode() {
		return String.valueOf(pin).hashCode() * 31 + String.valueOf(cardNo).hashCode();
	}
}
