// Stand-in for the ConvenientBanner library (not served by any registry): a holder creator,
// returning a new com.bigkoo.convenientbanner.a.b_2 page holder on each call.
package com.bigkoo.convenientbanner.a;

public interface a_2 {
    Object a();
}
