/*
 * Decides share visibility from the provider's showCondition: visible only when one is set and its
 * isMet returns true.
 */
package com.mivorio.dev482115.app439372;

final class ShareVisibilityChecker implements ShareVisibility {
    final ShareActionProvider provider;

    ShareVisibilityChecker(ShareActionProvider shareProvider) {
        this.provider = shareProvider;
    }

    @Override
    public final boolean isVisible() {
        // A null condition means hidden rather than a null-pointer failure.
        return (this.provider.showCondition != null) && this.provider.showCondition.isMet();
    }
}
