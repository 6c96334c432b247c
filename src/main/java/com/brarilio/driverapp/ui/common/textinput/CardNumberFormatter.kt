package com.brarilio.driverapp.ui.common.textinput

/**
 * Utility to detect the card type of a card number
 * and to format the number in groups.
 */
object CardNumberFormatter {
    fun stripWhitespace(number: String): String {
        // Removes every whitespace character, not just spaces.
        return number.replace("\\s".toRegex(), "")
    }

    /**
     * Detects what the card could be by matching with the regex
     * @param number the user entered a string containing the card's number
     */
    fun detectCardType(number: String): CardType {
        // Checked in declaration order and the first match wins. The brand patterns start with
        // different digits, so at most one brand can match.
        for (card in CardType.values()) {
            val regex: String = when (card) {
                // Visa is 4 followed by 13 or 16 digits in total; Mastercard is 51 to 55 with 16
                // digits; Amex is 34 or 37 with 15 digits; Discover is 6011 or 65xx with 16
                // digits.
                CardType.VISA -> "^4[0-9]{12}(?:[0-9]{3})?"
                CardType.MASTERCARD -> "^5[1-5][0-9]{14}"
                CardType.AMEX -> "^3[47][0-9]{13}"
                CardType.DISCOVER -> "^6(?:011|5[0-9]{2})[0-9]{12}"
                else -> ""
            }
            // matches() needs the whole string to fit, so a partly typed number, or one with
            // non-digits, is INVALID. INVALID's empty pattern matches only "", which still gives
            // INVALID.
            if (number.matches(regex.toRegex())) {
                return card
            }
        }
        return CardType.INVALID
    }

    /**
     * Formats the current card.
     *
     * Based on the card number:
     * Visa, Mastercard, Discover -> `XXXX XXXX XXXX XXXX`
     * Amex -> `XXXX XXXXXX XXXXX`
     * Else -> 4 number per group separated by a space
     *
     * If the number has 4 digits or fewer, no format is applied
     */
    fun formatCardNumber(enteredNumber: String, cardType: CardType?): String {
        // Stripping again lets callers pass text that is already grouped.
        val number: String = stripWhitespace(enteredNumber)
        val numberLength = number.length
        // Four digits or fewer are returned as they are, so no trailing separator appears.
        if (numberLength <= 4) {
            return number
        }

        val separatorList: MutableList<String> = ArrayList()
        // Lengths of the groups that follow the fixed first group of four.
        val groupLengthList = intArrayOf(0, 0, 0)

        when (cardType) {
            CardType.VISA, CardType.MASTERCARD, CardType.DISCOVER -> {
                separatorList.add(" ")
                groupLengthList[0] = 4
                separatorList.add(" ")
                groupLengthList[1] = 4
                separatorList.add(" ")
                groupLengthList[2] = 4
            }
            // Amex uses three groups of 4, 6 and 5; the fourth group is always empty. For example,
            // 378282246310005 becomes "3782 822463 10005".
            CardType.AMEX -> {
                separatorList.add(" ")
                groupLengthList[0] = 6
                separatorList.add(" ")
                groupLengthList[1] = 5
                separatorList.add("")
                groupLengthList[2] = 0
            }
            else -> {
                separatorList.add(" ")
                groupLengthList[0] = 4
                separatorList.add(" ")
                groupLengthList[1] = 4
                separatorList.add(" ")
                groupLengthList[2] = 4
            }
        }

        // Digits after the 16th (or the 15th for Amex) fall outside every group and are dropped,
        // so the rewrite limits the field to that length.
        val firstGroup = number.substring(0, 4)
        var cursor = 4

        // Each end index is capped at the length, so short input gives shorter or empty groups
        // instead of an exception.
        val lastIndex1 =
            if (groupLengthList[0] + cursor > numberLength) numberLength else groupLengthList[0] + cursor
        val secondGroup: String = number.substring(cursor, lastIndex1)

        cursor = lastIndex1
        val lastIndex2 =
            if (groupLengthList[1] + cursor > numberLength) numberLength else groupLengthList[1] + cursor
        val thirdGroup: String = number.substring(cursor, lastIndex2)

        cursor = lastIndex2
        val lastIndex3 =
            if (groupLengthList[2] + cursor > numberLength) numberLength else groupLengthList[2] + cursor
        val fourthGroup: String = number.substring(cursor, lastIndex3)

        // Trimming removes the separators left around empty groups. For example, "12345" builds
        // "1234 5  " and returns "1234 5".
        return String.format(
            "%s%s%s%s%s%s%s",
            firstGroup,
            separatorList[0],
            secondGroup,
            separatorList[1],
            thirdGroup,
            separatorList[2],
            fourthGroup
        ).trim { it <= ' ' }
    }
}
