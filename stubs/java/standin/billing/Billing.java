// Stand-in for a payment service: the membership screen (OpenmembershipActivity) hands its order here. No payment
// service is reachable from this build, so no order is ever paid: pay() always answers unpaid (false).
package standin.billing;

public final class Billing {

    private Billing() {
    }

    /**
     * Hands over the order of the plan ("yd" / "yj") paid with payMethod ("wx" / "zfb"). Answers whether it was
     * paid, which it never is.
     */
    public static boolean pay(String plan, String payMethod) {
        return false;
    }
}
