/*
 * Signs a fixed purchase JSON with a freshly generated RSA key. It checks that SignatureVerifier
 * accepts that signature only for the exact signed text. It also checks that a TransactionDetails
 * built from the JSON yields its purchase token, and that an Inventory holding it reports the
 * signed product as bought and no other. A second test shows that key text which cannot be read as
 * a key raises IOException instead of returning false.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

/**
 * A purchase counts only when the store's key signed its JSON; the JSON then names the product
 * the inventory reports as bought.
 */
@RunWith(RobolectricTestRunner.class)
public class SignatureVerifierTest {
    private static final String PURCHASE = "{\"orderId\":\"GPA.1\",\"packageName\":\"com.solnelin.pianocompanion\","
            + "\"productId\":\"com.songtive.pianocompanion.allinone\",\"purchaseTime\":1,\"purchaseState\":0,"
            + "\"purchaseToken\":\"tok-1\",\"acknowledged\":false}";

    @Test
    public void signedPurchaseIsVerifiedAndOwned() throws Exception {
        // A new key pair is made on each run. Its public key reaches the verifier as Base64 of the
        // encoded key, with NO_WRAP so no line breaks enter the string.
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        // SHA1withRSA over the UTF-8 bytes of the JSON is the signature the verifier is expected
        // to accept.
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(PURCHASE.getBytes(StandardCharsets.UTF_8));
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        assertTrue(SignatureVerifier.verify(publicKey, PURCHASE, signature));
        // Replacing the product id changes the signed bytes, so the same signature must now fail.
        assertFalse(SignatureVerifier.verify(publicKey, PURCHASE.replace("allinone", "chordspro"), signature));
        assertFalse(SignatureVerifier.verify(publicKey, PURCHASE, ""));

        TransactionDetails purchase = new TransactionDetails("inapp", PURCHASE, signature);
        Inventory inventory = new Inventory();
        inventory.add(purchase);
        assertEquals("tok-1", purchase.getToken());
        // hasPurchase matches the productId field of the stored JSON; a product id that appears in
        // no added purchase is reported as not bought.
        assertTrue(inventory.hasPurchase("com.songtive.pianocompanion.allinone"));
        assertFalse(inventory.hasPurchase("com.songtive.pianocompanion.chordspro"));
    }

    @Test(expected = IOException.class)
    public void unreadableKeyIsAnError() throws Exception {
        // This key text is not a readable public key, and the test expects verify to throw
        // IOException rather than return false.
        SignatureVerifier.verify("bm90IGEga2V5", PURCHASE, "c2ln");
    }
}
