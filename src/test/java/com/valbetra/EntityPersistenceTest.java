/*
 * Stores card, savings and loan entities through JDO in an in-memory H2 database and reads them
 * back. The tests check that keys are generated and that values and links survive the round trip.
 * One test also checks that no card acceptor remains once a hold is deleted. One factory serves
 * every test and is closed after all of them. Each step runs through inTransaction in its own
 * transaction and fresh PersistenceManager, so a read never comes from the cache of the manager
 * that wrote.
 */
package com.valbetra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.cards.server.model.AuthorizationHold;
import com.valbetra.cards.server.model.AuthorizationHoldState;
import com.valbetra.cards.server.model.CardAcceptor;
import com.valbetra.cards.server.model.CardReference;
import com.valbetra.cards.server.model.CardTransactionSource;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.AmountWithTaxes;
import com.valbetra.loans.shared.model.CustomPaymentAmount;
import com.valbetra.loans.shared.model.CustomPaymentAmountType;
import com.valbetra.savings.shared.model.SavingsTransaction;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

import javax.jdo.PersistenceManager;
import javax.jdo.PersistenceManagerFactory;

import org.joda.time.DateTime;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EntityPersistenceTest {

    /**
     * Shared by every test method, and created once before any of them run. With
     * DB_CLOSE_DELAY=-1, its in-memory database keeps its rows between managers for the whole run.
     */
    private static PersistenceManagerFactory pmf;

    @BeforeAll
    static void createFactory() {
        pmf = H2PersistenceManagerFactory.create("entities");
    }

    @AfterAll
    static void closeFactory() {
        pmf.close();
    }

    /** Runs the work in a transaction of a fresh PersistenceManager and returns its result. */
    private static <T> T inTransaction(final Function<PersistenceManager, T> work) {
        // A new manager per call means nothing is served from an earlier call's cache.
        final PersistenceManager pm = pmf.getPersistenceManager();
        try {
            pm.currentTransaction().begin();
            final T result = work.apply(pm);
            pm.currentTransaction().commit();
            return result;
        } finally {
            // The transaction is still active here only when work or commit threw. Rolling it back
            // keeps the failed work out of the database before the manager is closed.
            if (pm.currentTransaction().isActive()) {
                pm.currentTransaction().rollback();
            }
            pm.close();
        }
    }

    @Test
    void authorizationHoldIsStoredReadBackWithItsAcceptorAndDeletedWithIt() {
        // A fixed instant lets the value read back be compared exactly.
        final Date expiration = new DateTime(2026, 12, 1, 10, 30).toDate();
        final Date touched = new Date();
        final AuthorizationHold hold = new AuthorizationHold();
        hold.setAmount(Money.from(new BigDecimal("10.50")));
        hold.setCurrencyCode("EUR");
        hold.setState(AuthorizationHoldState.PENDING);
        hold.setCardAcceptor(new CardAcceptor());
        hold.setReferenceDateForExpiration(new DateTime(expiration));
        hold.touch(touched);
        // makePersistent returns the managed object, whose generated key is already filled in.
        final String key = inTransaction(pm -> pm.makePersistent(hold).getEncodedKey());

        final AuthorizationHold read = inTransaction(pm -> {
            // The group is added before the hold is loaded, so its fields are part of the detached
            // copy. Fields left out of a detached copy cannot be read once the manager is closed.
            pm.getFetchPlan().addGroup(AuthorizationHold.FULL_FETCH_GROUP);
            return pm.detachCopy(pm.getObjectById(AuthorizationHold.class, key));
        });
        // A UUIDHEX key is 32 hex characters.
        assertTrue(key.matches("[0-9a-f]{32}"), key);
        assertNotNull(read.getCardAcceptor());
        // compareTo ignores scale, so the stored 10.50 still equals 10.5 if the database hands
        // back a different scale. BigDecimal.equals would fail there.
        assertEquals(0, new BigDecimal("10.5").compareTo(read.getAmount().getAmount()));
        assertEquals(AuthorizationHoldState.PENDING, read.getState());
        assertEquals(expiration, read.getReferenceDateForExpiration());
        // touch must record exactly the instant it was given as the last modified date.
        assertEquals(touched, read.getLastModifiedDate());

        inTransaction(pm -> {
            pm.deletePersistent(pm.getObjectById(AuthorizationHold.class, key));
            return null;
        });
        // Counts every stored acceptor, which must be none after the hold is deleted. The cast
        // unboxes the Integer size and widens it, so it compares with 0L as a long.
        assertEquals(0L, (long) inTransaction(pm -> pm.newQuery(CardAcceptor.class).executeList().size()));
    }

    @Test
    void cardTransactionSourceKeepsItsSavingsTransaction() {
        final SavingsTransaction savingsTransaction = new SavingsTransaction();
        // The savings transaction is stored first, so the source can link to an object that
        // already exists in the database.
        final String savingsKey = inTransaction(pm -> pm.makePersistent(savingsTransaction).getEncodedKey());
        final CardTransactionSource source = new CardTransactionSource();
        source.setCardAcceptor(new CardAcceptor());
        final Date touched = new Date();
        final String key = inTransaction(pm -> {
            // Loaded in the same transaction that persists the source, so the link points to the
            // managed object rather than the instance left over from the previous call.
            source.setSavingsTransaction(pm.getObjectById(SavingsTransaction.class, savingsKey));
            source.touch(touched);
            return pm.makePersistent(source).getEncodedKey();
        });

        // Fields are read while the manager is still open, so related objects can be loaded on
        // access and no detached copy or fetch group is needed.
        final String readSavingsKey = inTransaction(pm -> {
            final CardTransactionSource read = pm.getObjectById(CardTransactionSource.class, key);
            assertNotNull(read.getCardAcceptor());
            assertEquals(touched, read.getLastModifiedDate());
            return read.getSavingsTransaction().getEncodedKey();
        });
        assertEquals(savingsKey, readSavingsKey);
    }

    @Test
    void cardReferenceIsFoundByItsToken() {
        final CardReference reference = new CardReference();
        reference.setCardReferenceToken("token-1");
        reference.setSavingsAccountKey("savings-1");
        // The persisted reference is returned but not needed, because the lookup below goes by
        // token.
        inTransaction(pm -> pm.makePersistent(reference));

        final List<String> accountKeys = inTransaction(pm -> {
            // JDOQL query with a named parameter, so only references whose token is "token-1"
            // match. Their account keys must be exactly the savings key set above.
            List<CardReference> found = pm.newQuery(CardReference.class, "cardReferenceToken == :token")
                .setParameters("token-1").executeList();
            return found.stream().map(CardReference::getAccountKey).toList();
        });
        assertEquals(List.of("savings-1"), accountKeys);
    }

    @Test
    void customPaymentAmountKeepsAmountAndTax() {
        // A FEE of 20 with tax 3 must come back as the same pair through getAmountWithTaxes.
        final CustomPaymentAmount payment = new CustomPaymentAmount(CustomPaymentAmountType.FEE, Money.from(new BigDecimal("20")));
        payment.setTaxOnAmount(Money.from(new BigDecimal("3")));
        final String key = inTransaction(pm -> pm.makePersistent(payment).getEncodedKey());

        // detachCopy gives an object that can still be used after its manager closes, which the
        // reads below rely on.
        final CustomPaymentAmount read = inTransaction(pm -> pm.detachCopy(pm.getObjectById(CustomPaymentAmount.class, key)));
        final AmountWithTaxes amountWithTaxes = read.getAmountWithTaxes();
        assertEquals(CustomPaymentAmountType.FEE, read.getCustomPaymentAmountType());
        assertEquals(0, new BigDecimal("20").compareTo(amountWithTaxes.getAmount().getAmount()));
        assertEquals(0, new BigDecimal("3").compareTo(amountWithTaxes.getTaxOnAmount().getAmount()));
    }
}
