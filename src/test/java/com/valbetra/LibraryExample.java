/*
 * Runs the library end to end as a console demo. It covers the release-update validator built by
 * Guice, the tranche validator, a JDO round trip of an authorization hold on in-memory H2, and a
 * disbursement built from a transaction method. Each validation goes through show, which prints
 * "passed" or the exception's class and message instead of stopping. A rejected input therefore
 * shows its reason, and the later steps still run.
 */
package com.valbetra;

import com.google.inject.Guice;
import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.accounts.shared.model.TransactionMethod;
import com.valbetra.api.server.helper.validator.ReleaseUpdateServletValidator;
import com.valbetra.api.server.helper.validator.TranchesInputFieldsValidator;
import com.valbetra.api.server.model.HttpServletRequestParametersHolder;
import com.valbetra.cards.server.model.AuthorizationHold;
import com.valbetra.cards.server.model.AuthorizationHoldState;
import com.valbetra.cards.server.model.CardAcceptor;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.DisbursementDetailsData;
import com.valbetra.loans.shared.model.LoanTranche;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.jdo.PersistenceManager;
import javax.jdo.PersistenceManagerFactory;

/**
 * One short example of the library, as a caller uses it. Run it with the command that README.md gives.
 */
public final class LibraryExample {

    /**
     * Like Runnable, but its run method may throw the validators' checked exceptions.
     */
    private interface Check {
        void run() throws Exception;
    }

    private static void show(final String what, final Check check) {
        try {
            check.run();
            System.out.println(what + ": passed");
        } catch (Exception e) {
            System.out.println(what + ": " + e.getClass().getSimpleName() + ": " + e.getMessage());
        }
    }

    public static void main(final String[] args) {
        // No module is given, so Guice builds the validator and its dependencies through
        // just-in-time bindings.
        final ReleaseUpdateServletValidator releaseValidator = Guice.createInjector().getInstance(ReleaseUpdateServletValidator.class);
        show("release update 7.0 with numThreads=4", () -> releaseValidator.validateParameters(
            new HttpServletRequestParametersHolder(Map.of("versionNumber", new String[] { "7.0" }, "numThreads", new String[] { "4" }))));
        // 6.9 is not a known version, as the validator test expects. The printed line names the
        // resulting exception rather than ending the run.
        show("release update 6.9", () -> releaseValidator.validateParameters(
            new HttpServletRequestParametersHolder(Map.of("versionNumber", new String[] { "6.9" }))));

        final LoanTranche tranche = new LoanTranche();
        tranche.setAmount(Money.from(new BigDecimal("500")));
        tranche.setExpectedDisbursementDate(new Date());
        show("tranche with amount and date", () -> new TranchesInputFieldsValidator(List.of(tranche), List.of()).validate());
        // A new tranche has neither an amount nor a date set, and its index is still -1.
        show("tranche without amount", () -> new TranchesInputFieldsValidator(List.of(new LoanTranche()), List.of()).validate());

        final PersistenceManagerFactory pmf = H2PersistenceManagerFactory.create("example");
        final AuthorizationHold hold = new AuthorizationHold();
        hold.setAmount(Money.from(new BigDecimal("10.50")));
        hold.setState(AuthorizationHoldState.PENDING);
        hold.setCardAcceptor(new CardAcceptor());
        final String key;
        // Each block has its own manager, closed by try-with-resources, so the read below does not
        // come from the writer's cache.
        try (PersistenceManager pm = pmf.getPersistenceManager()) {
            key = pm.makePersistent(hold).getEncodedKey();
        }
        try (PersistenceManager pm = pmf.getPersistenceManager()) {
            // Added before getObjectById, so the hold is loaded with that group's fields.
            pm.getFetchPlan().addGroup(AuthorizationHold.FULL_FETCH_GROUP);
            final AuthorizationHold read = pm.getObjectById(AuthorizationHold.class, key);
            // stripTrailingZeros prints the stored 10.50 as 10.5.
            System.out.println("authorization hold " + key + " read back: amount " + read.getAmount().getAmount().stripTrailingZeros()
                + ", state " + read.getState() + ", card acceptor " + read.getCardAcceptor().getEncodedKey());
        }
        // Closed only after both managers are closed.
        pmf.close();

        final TransactionDetails transfer = new TransactionDetails();
        transfer.setInternalTransfer(true);
        final TransactionMethod method = new TransactionMethod();
        method.setTransactionDetails(transfer);
        // The method's details mark an internal transfer. The line printed below shows how the
        // disbursement reads that.
        final DisbursementDetailsData disbursement = new DisbursementDetailsData("loan-1", new DateDTO(), new DateDTO(), method, "example");
        System.out.println("disbursement of " + disbursement.getAccountKey() + " to a savings account: " + disbursement.isDisbursementToSavingsAccount());
    }
}
