// Stand-in for the ConvenientBanner library (not served by any registry): a holder creator,
// returning a new com.bigkoo.convenientbanner.holder.Holder page holder on each call.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator {
    Object createHolder();
}
