// Stands in for the backend's security service: /security/publicKey, /security/login and /security/logout.
package com.ixvoro.android.backend;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * Login with an RSA-encrypted password: the server makes one key pair when it starts, hands out
 * the public key, and decrypts the password of /security/login with the private one before it
 * compares it with the account's stored password. A good login opens a session (JSESSIONID
 * cookie); logout closes it.
 */
final class SecurityEndpoints {

    /** A wrong user name or password; the app shows the message and counts the failure. */
    static final String BAD_CREDENTIALS = "1101";

    private final KeyPair keyPair;

    private SecurityEndpoints() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keyPair = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static void register(BackendServer server) {
        SecurityEndpoints security = new SecurityEndpoints();
        server.security = security;
        server.route("/security/publicKey", true, request -> security.publicKey());
        server.route("/security/login", true, request -> security.login(server, request));
        server.route("/security/logout", true, request -> {
            server.closeSession(request.token);
            return null;
        });
    }

    private ObjectNode publicKey() {
        RSAPublicKey key = (RSAPublicKey) keyPair.getPublic();
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("publicKey", Base64.getEncoder().encodeToString(key.getEncoded()));
        result.put("modulus", key.getModulus().toString(16));
        result.put("exponent", key.getPublicExponent().toString(16));
        return result;
    }

    /**
     * Checks user name and password; a site that is closed or not (yet) approved is refused with
     * the codes the app's login screen tells apart (a closed one with a session to mend it).
     */
    private ObjectNode login(BackendServer server, BackendServer.Request request) throws BackendServer.BizException {
        ObjectNode account = server.data().account(request.text("userName"));
        String password = decrypt(request.text("password"));
        if (account == null || password == null || !password.equals(account.path("password").asText())) {
            throw new BackendServer.BizException(BAD_CREDENTIALS, "用户名或密码错误");
        }
        switch (account.path("state").asText("normal")) {
            case "closed":
                // Its session opens all the same: the locked dialog's 修改服务点信息 mends the site with it.
                request.setCookie = "JSESSIONID=" + server.openSession(account.get("userName").asText()) + "; Path=/; HttpOnly";
                throw new BackendServer.BizException("1103", "服务点已被关停，请联系客服");
            case "rejected":
                throw new BackendServer.BizException("2003", "服务点资料审核不通过");
            case "auditing":
                throw new BackendServer.BizException("1321", "服务点资料审核中");
            default:
                break;
        }
        String token = server.openSession(account.get("userName").asText());
        request.setCookie = "JSESSIONID=" + token + "; Path=/; HttpOnly";
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("code", "0");
        result.put("msg", "登录成功");
        return result;
    }

    /** The password sent, or null when it is no cipher text of this server's key. */
    String decrypt(String cipherText) {
        if (cipherText == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(cipherText)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
