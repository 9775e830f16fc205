/*
 * Orders combos for Combo.sortCombos, with compare delegating to compareCombos, whose ranking
 * rests on hasSpecialCategory, categoryId, isPackageEmpty and price.
 */
package com.miribex.model.entity;

import java.util.Comparator;

final class ComboComparator implements Comparator<Combo> {

    @Override
    public int compare(Combo combo1, Combo combo2) {
        return compareCombos(combo1, combo2);
    }

    /**
     * Special combos come before plain ones. Among specials, category four comes first, then two,
     * then the rest. Within one category, a higher price comes first, and equal prices return 0.
     * For plain pairs of different categories, an empty package comes first, then
     * category one.
     */
    public int compareCombos(Combo combo1, Combo combo2) {
        // The starting -1 is also the result when only combo1 is special, because no branch below
        // assigns code in that case.
        int code = -1;
        if (combo1.hasSpecialCategory() && combo2.hasSpecialCategory()) {
            if (combo1.categoryId == combo2.categoryId) {
                code = combo1.price > combo2.price ? -1 : (combo1.price < combo2.price ? 1 : 0);
            } else {
                // The literals 4 and 2 match CATEGORY_FOUR and CATEGORY_TWO; e.g. three against
                // two returns 1 since combo1 is neither four nor two.
                if (combo1.categoryId == 4) {
                    code = -1;
                } else {
                    if (combo2.categoryId == 4) {
                        code = 1;
                    } else {
                        if (combo1.categoryId == 2) {
                            code = -1;
                        } else {
                            code = 1;
                        }
                    }
                }
            }
        } else {
            if (!combo1.hasSpecialCategory()) {
                if (combo2.hasSpecialCategory()) {
                    code = 1;
                } else {
                    if (combo1.categoryId == combo2.categoryId) {
                        code = combo1.price > combo2.price ? -1 : (combo1.price < combo2.price ? 1 : 0);
                    } else {
                        if (combo1.isPackageEmpty()) {
                            code = -1;
                        } else if (combo2.isPackageEmpty()) {
                            code = 1;
                        } else {
                            if (combo1.categoryId == 1L) {
                                code = -1;
                            } else if (combo2.categoryId == 1L) {
                                code = 1;
                            } else {
                                // Two plain combos of different categories, neither an empty
                                // package nor category one, return 1 whichever is passed first.
                                code = 1;
                            }
                        }
                    }
                }
            }
        }
        return code;
    }
}
