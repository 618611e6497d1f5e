package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An amount of money.
 */
public class Money implements Serializable {

    private static final long serialVersionUID = 1L;

    private final BigDecimal amount;

    private Money(final BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * @return the amount as Money, or null for a null amount
     */
    public static Money from(final BigDecimal amount) {
        return amount == null ? null : new Money(amount);
    }

    /**
     * @return the amount of the given Money, or null for a null Money
     */
    public static BigDecimal toBigDecimal(final Money money) {
        return money == null ? null : money.getAmount();
    }

    public BigDecimal getAmount() {
        return amount;
    }
}
