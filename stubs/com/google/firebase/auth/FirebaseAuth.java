// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Authentication, not served here).
// A plain in-memory sign-in service: accounts live in this process only. The static methods at the
// end are for tests and other stand-ins (the backend stand-in verifies ID tokens with verifyIdToken).
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class FirebaseAuth {

    static final String PASSWORD = "password";
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    /**
     * One signing key per process, kept in the system properties: a copy of this class loaded by
     * another class loader (the backend stand-in that the start command runs outside Robolectric's
     * sandbox) checks the app's tokens with the same key.
     */
    private static final byte[] KEY = (byte[]) System.getProperties().computeIfAbsent("firebase.auth.stand-in.key", k -> {
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        return key;
    });
    /** Mail asked for through mailActionCode, {mode, email}, not yet delivered to an account. */
    @SuppressWarnings("unchecked")
    private static final List<String[]> OUTBOX = (List<String[]>) System.getProperties().computeIfAbsent("firebase.auth.stand-in.outbox", k -> new Vector<String[]>());
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** One stored account. providers maps a provider id to the email of the identity linked there. */
    static final class Account {
        final String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
        String email;
        String password;
        String displayName;
        boolean emailVerified;
        final Map<String, String> providers = new LinkedHashMap<>();
    }

    private static final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Mailed action codes: code -> {mode, uid}. */
    private static final Map<String, String[]> actionCodes = new LinkedHashMap<>();
    /** Identities that the providers' own sign-in knows: providerId + "\n" + idToken -> email. */
    private static final Map<String, String> providerIdentities = new HashMap<>();
    /** The identity a provider's sign-in page answers with: providerId -> idToken. */
    private static final Map<String, String> providerPageAnswer = new HashMap<>();

    /**
     * Held in memory only, so a new process starts signed out; the real FirebaseAuth persists the
     * signed-in user and restores it on startup.
     */
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseApp getApp() {
        return FirebaseApp.getInstance();
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** Null: no provider flow is pending in this stand-in. */
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        requireText(email);
        requireText(password);
        synchronized (FirebaseAuth.class) {
            if (!EMAIL.matcher(email).matches()) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
            }
            if (password.length() < 6) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]"));
            }
            if (byEmail(email) != null) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.", null));
            }
            Account account = new Account();
            account.email = email;
            account.password = password;
            account.providers.put(PASSWORD, email);
            accounts.put(account.uid, account);
            return signedIn(account);
        }
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        requireText(email);
        requireText(password);
        synchronized (FirebaseAuth.class) {
            Account account = byEmail(email);
            if (account == null) {
                return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
            }
            if (account.password == null || !account.password.equals(password)) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."));
            }
            return signedIn(account);
        }
    }

    /**
     * Signs in with a provider credential. An identity already linked signs in; an email that
     * belongs to another account is a collision carrying the credential to link; otherwise a new
     * account is made, its email verified by the provider.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        synchronized (FirebaseAuth.class) {
            String email = identityEmail(credential);
            if (email == null) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired."));
            }
            Account linked = byProvider(credential.getProvider(), email);
            if (linked != null) {
                return signedIn(linked);
            }
            if (byEmail(email) != null) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL",
                        "An account already exists with the same email address but different sign-in credentials.", credential));
            }
            Account account = new Account();
            account.email = email;
            account.emailVerified = true;
            account.providers.put(credential.getProvider(), email);
            accounts.put(account.uid, account);
            return signedIn(account);
        }
    }

    /** The provider's sign-in page: it answers with the identity set by setProviderPageAnswer, or is canceled. */
    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        // The activity is not used and no web page opens; the real method launches the provider's
        // web sign-in from that activity, while here the preset answer decides at once.
        String idToken;
        synchronized (FirebaseAuth.class) {
            idToken = providerPageAnswer.get(provider.getProviderId());
        }
        if (idToken == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WEB_CONTEXT_CANCELED", "The web operation was canceled by the user."));
        }
        return signInWithCredential(new AuthCredential(provider.getProviderId(), idToken));
    }

    public Task<Void> confirmPasswordReset(String code, String newPassword) {
        synchronized (FirebaseAuth.class) {
            Account account = takeCode(code, "resetPassword");
            if (account == null) {
                return invalidCode();
            }
            if (newPassword == null || newPassword.length() < 6) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]"));
            }
            account.password = newPassword;
            account.providers.put(PASSWORD, account.email);
            return Tasks.forResult(null);
        }
    }

    /** Applies a mailed verification code: the link in the verification email, followed by its owner. */
    public Task<Void> applyActionCode(String code) {
        synchronized (FirebaseAuth.class) {
            Account account = takeCode(code, "verifyEmail");
            if (account == null) {
                return invalidCode();
            }
            account.emailVerified = true;
            return Tasks.forResult(null);
        }
    }

    // ---- used by FirebaseUser ----

    static Account account(String uid) {
        synchronized (FirebaseAuth.class) {
            return accounts.get(uid);
        }
    }

    static void mail(String mode, Account account) {
        synchronized (FirebaseAuth.class) {
            actionCodes.put(UUID.randomUUID().toString(), new String[]{mode, account.uid});
        }
    }

    static Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        synchronized (FirebaseAuth.class) {
            Account account = accounts.get(user.getUid());
            String email = identityEmail(credential);
            if (account == null) {
                return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
            }
            if (email == null) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired."));
            }
            if (account.providers.containsKey(credential.getProvider())) {
                return Tasks.forException(new FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED", "User has already been linked to the given provider."));
            }
            if (byProvider(credential.getProvider(), email) != null) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE",
                        "This credential is already associated with a different user account.", credential));
            }
            account.providers.put(credential.getProvider(), email);
            user.refresh(account);
            return Tasks.forResult(() -> user);
        }
    }

    static String issueToken(Account account, long expiresAt) {
        // A token is a base64url payload, a dot, and an HMAC-SHA256 of that payload under KEY.
        // Real ID tokens are three-part JWTs signed by Google. Only verifyIdToken, run in a
        // process that shares KEY, can check these.
        String payload = b64((account.uid + "\n" + account.email + "\n" + account.emailVerified + "\n" + expiresAt).getBytes(StandardCharsets.UTF_8));
        return payload + "." + b64(sign(payload));
    }

    // ---- for tests and other stand-ins ----

    /**
     * Checks an ID token's signature and expiry. Returns its claims (uid, email, email_verified,
     * exp in epoch seconds), or null when the token is not valid.
     */
    public static Map<String, Object> verifyIdToken(String token) {
        if (token == null || token.indexOf('.') < 0) {
            return null;
        }
        String payload = token.substring(0, token.indexOf('.'));
        String signature = token.substring(token.indexOf('.') + 1);
        if (!MessageDigest.isEqual(b64(sign(payload)).getBytes(StandardCharsets.UTF_8), signature.getBytes(StandardCharsets.UTF_8))) {
            return null;
        }
        String[] parts = new String(Base64.getUrlDecoder().decode(payload), StandardCharsets.UTF_8).split("\n");
        long expiresAt = Long.parseLong(parts[3]);
        if (expiresAt <= System.currentTimeMillis()) {
            return null;
        }
        Map<String, Object> claims = new HashMap<>();
        claims.put("uid", parts[0]);
        claims.put("email", parts[1]);
        claims.put("email_verified", Boolean.parseBoolean(parts[2]));
        claims.put("exp", expiresAt / 1000L);
        return claims;
    }

    /**
     * What a backend does with the Admin SDK: mails an action code of the mode ("verifyEmail" or
     * "resetPassword") to the account of the address. An address this copy of the class doesn't
     * know waits in OUTBOX for the copy that has the account (see KEY).
     */
    public static void mailActionCode(String mode, String email) {
        if (email != null) {
            OUTBOX.add(new String[]{mode, email});
            synchronized (FirebaseAuth.class) {
                deliverMail();
            }
        }
    }

    /** The action codes mailed to an address so far (verification and password reset), oldest first. */
    public static List<String> mailedActionCodes(String email) {
        List<String> codes = new ArrayList<>();
        synchronized (FirebaseAuth.class) {
            deliverMail();
            for (Map.Entry<String, String[]> entry : actionCodes.entrySet()) {
                Account account = accounts.get(entry.getValue()[1]);
                if (account != null && account.email.equalsIgnoreCase(email)) {
                    codes.add(entry.getKey());
                }
            }
        }
        return codes;
    }

    /** The sign-in methods of an address: "password" and the linked provider ids; empty when unknown. */
    public static List<String> signInMethods(String email) {
        synchronized (FirebaseAuth.class) {
            Account account = byEmail(email);
            return account == null ? new ArrayList<>() : new ArrayList<>(account.providers.keySet());
        }
    }

    /** Makes an identity known to a provider (e.g. "google.com"): its ID token stands for that email. */
    public static void addProviderIdentity(String providerId, String idToken, String email) {
        synchronized (FirebaseAuth.class) {
            providerIdentities.put(providerId + "\n" + idToken, email);
        }
    }

    /** The identity the provider's sign-in page answers with from now on; null makes the page cancel. */
    public static void setProviderPageAnswer(String providerId, String idToken) {
        synchronized (FirebaseAuth.class) {
            providerPageAnswer.put(providerId, idToken);
        }
    }

    /** Forgets every account, code and identity, and signs out. */
    public static void resetForTests() {
        synchronized (FirebaseAuth.class) {
            accounts.clear();
            actionCodes.clear();
            providerIdentities.clear();
            providerPageAnswer.clear();
            OUTBOX.clear();
        }
        INSTANCE.signOut();
    }

    // ---- helpers ----

    private Task<AuthResult> signedIn(Account account) {
        FirebaseUser user = new FirebaseUser(account);
        synchronized (this) {
            currentUser = user;
        }
        // The task comes back already complete, with no network round trip; tasks from the real
        // FirebaseAuth complete later, after the server answers.
        return Tasks.forResult(() -> user);
    }

    private static Account byEmail(String email) {
        for (Account account : accounts.values()) {
            if (account.email.equalsIgnoreCase(email)) {
                return account;
            }
        }
        return null;
    }

    private static Account byProvider(String providerId, String email) {
        for (Account account : accounts.values()) {
            if (email.equalsIgnoreCase(account.providers.get(providerId))) {
                return account;
            }
        }
        return null;
    }

    private static String identityEmail(AuthCredential credential) {
        return providerIdentities.get(credential.getProvider() + "\n" + credential.idToken);
    }

    private static void deliverMail() {
        synchronized (OUTBOX) {
            for (Iterator<String[]> it = OUTBOX.iterator(); it.hasNext(); ) {
                String[] letter = it.next();
                Account account = byEmail(letter[1]);
                if (account != null) {
                    mail(letter[0], account);
                    it.remove();
                }
            }
        }
    }

    private static Account takeCode(String code, String mode) {
        deliverMail();
        String[] entry = actionCodes.get(code);
        if (entry == null || !entry[0].equals(mode)) {
            return null;
        }
        actionCodes.remove(code);
        return accounts.get(entry[1]);
    }

    private static Task<Void> invalidCode() {
        return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_ACTION_CODE", "The action code is invalid, expired or already used."));
    }

    private static void requireText(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    private static byte[] sign(String payload) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
            return mac.doFinal(payload.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
