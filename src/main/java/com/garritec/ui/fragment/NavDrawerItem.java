/*
 * Holds one navigation drawer entry as plain data: a title, an expiry date string, and five flags
 * (notify, elite, active, locked, sim), each read and written through a getter and setter with no
 * other logic.
 */
package com.garritec.ui.fragment;

public class NavDrawerItem {
    private boolean showNotify;
    private String title;
    /**
     * Kept as raw text; NavigationDrawerAdapter reformats it with the pattern MM/dd/yyyy hh:mm:ss
     * a for active, non-elite items.
     */
    private String subscriptionExpiryDate;
    private boolean isElite;
    private boolean isActive;
    private boolean isLocked;
    private boolean isSim;

    /**
     * Leaves the title and expiry null and every flag false.
     */
    public NavDrawerItem() {
    }

    public NavDrawerItem(String title) {
        this.title = title;
    }

    public String getSubscriptionExpiryDate() {
        return subscriptionExpiryDate;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isElite() {
        return isElite;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public boolean isShowNotify() {
        return showNotify;
    }

    public boolean isSim() {
        return isSim;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setElite(boolean elite) {
        isElite = elite;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public void setShowNotify(boolean showNotify) {
        this.showNotify = showNotify;
    }

    public void setSim(boolean sim) {
        isSim = sim;
    }

    public void setSubscriptionExpiryDate(String subscriptionExpiryDate) {
        this.subscriptionExpiryDate = subscriptionExpiryDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
