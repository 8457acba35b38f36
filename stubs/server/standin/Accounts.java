/*
 * Stand-in server (tests and the start run only): the account calls of api.service.example (/app/getverification,
 * /app/login, /app/ifsLogin), api.example (/Paperai/Paperailogin, /Paperai/Paperaiupdate) and app.example
 * (/Paperai/OneClickLogin, /Paperai/Paperaiupdate). Accounts live in memory, by phone number.
 */
package standin;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class Accounts {
    /** Erases a phone gets at its first login. */
    static final int FIRST_ERASES = 5;

    private static final Map<String, Account> byPhone = new ConcurrentHashMap<>();
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final AtomicInteger uids = new AtomicInteger(1000);
    private static final SecureRandom random = new SecureRandom();

    static final class Account {
        final String phoneNumber;
        final int uid = uids.incrementAndGet();
        String loginToken = UUID.randomUUID().toString();
        int eraseCount = FIRST_ERASES;
        String expireTime = "";
        String rechargeTime = "";
        int totalRechargeCount;

        Account(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        JSONObject json() {
            JSONObject o = new JSONObject(true);
            o.put("phoneNumber", phoneNumber);
            o.put("loginToken", loginToken);
            o.put("uid", uid);
            o.put("eraseCount", eraseCount);
            o.put("expireTime", expireTime);
            o.put("rechargeTime", rechargeTime);
            o.put("totalRechargeCount", totalRechargeCount);
            return o;
        }
    }

    /** /app/getverification: a new 6-digit code for the phone, printed as the SMS would carry it. */
    static JSONObject getVerification(Params p) {
        String phone = p.get("phoneNumber");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("stand-in server: verification code for " + phone + " is " + code);
        return ok(null);
    }

    /** /app/login: the phone's code opens its account, made on the first login. */
    static JSONObject login(Params p) {
        String phone = p.get("phoneNumber");
        String code = p.get("verificationCode");
        if (phone == null || code == null || !codes.remove(phone, code)) {
            return fail("验证码错误");
        }
        Account a = byPhone.computeIfAbsent(phone, Account::new);
        synchronized (a) {
            a.loginToken = UUID.randomUUID().toString();
            return ok(a.json());
        }
    }

    /** /app/ifsLogin. */
    static JSONObject ifsLogin(Params p) {
        return ok(null);
    }

    /** /Paperai/Paperailogin: the stored token of the phone logs in again. */
    static JSONObject tokenLogin(Params p) {
        Account a = byPhone.get(String.valueOf(p.get("phoneNumber")));
        if (a == null || !a.loginToken.equals(p.get("loginToken"))) {
            return fail("登录已失效，请重新登录");
        }
        synchronized (a) {
            return ok(a.json());
        }
    }

    /** /Paperai/Paperaiupdate: keeps the erase count the app reports; membership is the server's own. */
    static JSONObject update(Params p) {
        Integer uid = p.getInt("uid");
        Account a = null;
        for (Account each : byPhone.values()) {
            if (uid != null && each.uid == uid) {
                a = each;
            }
        }
        if (a == null) {
            return fail("用户不存在");
        }
        synchronized (a) {
            Integer eraseCount = p.getInt("eraseCount");
            if (eraseCount != null && eraseCount >= 0) {
                a.eraseCount = eraseCount;
            }
            return ok(a.json());
        }
    }

    /** /Paperai/OneClickLogin: a phone that has logged in before. */
    static JSONObject oneClickLogin(Params p) {
        Account a = byPhone.get(String.valueOf(p.get("phoneNumber")));
        if (a == null) {
            return fail("该手机号未注册，请先用验证码登录");
        }
        synchronized (a) {
            return ok(a.json());
        }
    }

    static String codeFor(String phone) {
        return codes.get(phone);
    }

    static void setExpireTime(String phone, String expireTime) {
        Account a = byPhone.computeIfAbsent(phone, Account::new);
        synchronized (a) {
            a.expireTime = expireTime == null ? "" : expireTime;
        }
    }

    static JSONObject ok(JSONObject object) {
        JSONObject o = new JSONObject(true);
        o.put("flag", true);
        if (object != null) {
            o.put("object", object);
        }
        return o;
    }

    static JSONObject fail(String msg) {
        JSONObject o = new JSONObject(true);
        o.put("flag", false);
        o.put("msg", msg);
        return o;
    }
}
