/*
 * Holds standalone comparators for sorting subscription decks, lectures, flashcards, divisions and
 * questions. Each is a nested class handed to a sort, and none shares state with another. The two
 * subscription comparators take the current subscription id when they are built.
 */
package com.garritec.ui.filter;

import com.garritec.bean.DecksBySubscription;
import com.garritec.bean.Division;
import com.garritec.bean.Lecture;
import com.garritec.bean.Question;
import com.garritec.viewmodel.Flashcard;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class ReviewSortByComparators {
    public static class SubscriptionComparatorAsc implements Comparator<DecksBySubscription> {
        /**
         * The id whose deck is pushed to the front, compared against each item's getSubscriptionId
         * on every call.
         */
        int currentSubscriptionId;

        public SubscriptionComparatorAsc(int currentSubscriptionId) {
            this.currentSubscriptionId = currentSubscriptionId;
        }

        @Override
        public int compare(DecksBySubscription obj1, DecksBySubscription obj2) {
            // Any missing name or expiration date puts the item ahead of complete ones, and such
            // items compare as equal among themselves.
            boolean incomplete1 = obj1.getQbankName() == null || obj1.getExpirationDate() == null;
            boolean incomplete2 = obj2.getQbankName() == null || obj2.getExpirationDate() == null;
            if (incomplete1 || incomplete2)
                return incomplete1 == incomplete2 ? 0 : incomplete1 ? -1 : 1;
            int compareValue = obj1.getQbankName().compareTo(obj2.getQbankName());
            // The current-id checks come before the name result, so that subscription sorts first
            // whatever its name: with id 7, a deck named "Zeta" of subscription 7 precedes "Alpha"
            // of subscription 3.
            if (currentSubscriptionId == obj1.getSubscriptionId()) {
                return -1;
            } else if (currentSubscriptionId == obj2.getSubscriptionId()) {
                return 1;
            } else if (compareValue == 0) {
                // Equal names fall back to the expiration date, earlier first.
                return obj1.getExpirationDate().compareTo(obj2.getExpirationDate());
            }
            return compareValue;
        }
    }

    public static class StateComparatorAsc implements Comparator<DecksBySubscription> {
        int currentSubscriptionId;

        public StateComparatorAsc(int currentSubscriptionId) {
            this.currentSubscriptionId = currentSubscriptionId;
        }

        @Override
        public int compare(DecksBySubscription obj1, DecksBySubscription obj2) {
            // Null state names sort ahead of named ones and two nulls compare as equal; otherwise
            // plain, case-sensitive String order applies.
            if (obj1.getStateName() == null || obj2.getStateName() == null)
                return (obj1.getStateName() == null) == (obj2.getStateName() == null) ? 0 : obj1.getStateName() == null ? -1 : 1;
            else
                return obj1.getStateName().compareTo(obj2.getStateName());
        }
    }

    public static class ProgressCompletedComparator implements Comparator<Lecture> {
        @Override
        public int compare(Lecture o1, Lecture o2) {
            // Finished lectures sort before unfinished ones, and the date only breaks ties within
            // a group.
            int statusComparison = (o1).isFinished() == (o2).isFinished() ? 0 : (o1).isFinished() ? -1 : 1;
            if (statusComparison != 0) {
                return statusComparison;
            }
            // The pattern is month/day/year, then a 12-hour time with an AM/PM marker, read in the
            // US locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
            try {
                // A missing last-viewed value becomes a far-future date, so within a status group
                // never-viewed lectures sort after viewed ones.
                Date date1 = simpleDateFormat.parse((o1).getDateLastViewed() != null ? (o1).getDateLastViewed() : "12/31/9999 00:00:00 PM");
                Date date2 = simpleDateFormat.parse((o2).getDateLastViewed() != null ? (o2).getDateLastViewed() : "12/31/9999 00:00:00 PM");
                if (date1 != null) {
                    return date1.compareTo(date2);
                }
            } catch (Exception e) {
                // A parse failure is logged, and the pair is then treated as equal by the return
                // below.
                e.printStackTrace();
            }
            return 0;
        }
    }

    public static class SystemNameAtoZComparator implements Comparator<Lecture> {
        @Override
        public int compare(Lecture o1, Lecture o2) {
            // Both level-2 division names must be non-null, since String.compareTo throws on null.
            return (o1).getLevel2DivisionName().compareTo((o2).getLevel2DivisionName());
        }
    }

    public static class NameAtoZComparator implements Comparator<Lecture> {
        @Override
        public int compare(Lecture o1, Lecture o2) {
            return (o1).getSubDivisionName().compareTo((o2).getSubDivisionName());
        }
    }

    public static class FlashcardIdDesc implements Comparator<Flashcard> {
        @Override
        public int compare(Flashcard o1, Flashcard o2) {
            // The arguments are swapped, so higher ids come first, and Integer.compare avoids the
            // overflow that subtraction could cause.
            return Integer.compare(o2.getFlashcardId().get(), o1.getFlashcardId().get());
        }
    }

    public static class DivisionComparator implements Comparator<Division> {
        public int compare(Division d1, Division d2) {
            // A division with id 0 is placed after the others: with ids 0 and 5 the result is 1,
            // so id 0 goes last.
            if (d1.getId() == 0)
                return 1;
            else if (d2.getId() == 0)
                return -1;
            return d1.getName().compareTo(d2.getName());
        }
    }


    public static class SubDivisionComparator implements Comparator<Question> {
        public int compare(Question o1, Question o2) {
            // A null subdivision name is read as "N/A", so it sorts at that string's place among
            // the real names.
            String subdivisionName1 = o1.getSubDivisionName() == null ? "N/A" : o1.getSubDivisionName();
            String subdivisionName2 = o2.getSubDivisionName() == null ? "N/A" : o2.getSubDivisionName();
            return subdivisionName1.compareTo(subdivisionName2);
        }
    }
}
