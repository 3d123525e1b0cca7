/*
 * Unit checks of the three helpers, run under Robolectric because CaptchaGenerator draws on a
 * Bitmap: CSV quoting, escaping for loadData and exact captcha matching.
 */
package com.zallarex.law;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zallarex.law.captcha.CaptchaGenerator;
import com.zallarex.law.util.ContentFormatter;
import com.zallarex.law.util.CsvReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

  @Test public void csvReaderKeepsCommasAndQuotesInsideQuotedFields() {
    // Two rows with a blank line between them: the blank line is skipped, quoted commas stay
    // inside their field, and doubled quotes collapse to one, so the second row has two fields.
    String csv = "Chapter IX,\"Penalties, Compensation\",a.html,\"hacking,theft\"\n\n"
        + "\"The \"\"Act\"\"\",b.html\n";
    List<String[]> rows =
        new CsvReader(new ByteArrayInputStream(csv.getBytes(StandardCharsets.UTF_8))).read();
    assertEquals(2, rows.size());
    assertArrayEquals(new String[] {"Chapter IX", "Penalties, Compensation", "a.html", "hacking,theft"},
        rows.get(0));
    assertArrayEquals(new String[] {"The \"Act\"", "b.html"}, rows.get(1));
  }

  @Test public void contentFormatterEscapesPercentAndHashOnly() {
    // Only % and # change; quotes, angle brackets and all other characters pass through.
    assertEquals("<p>100%25 of <a href=\"%23s66\">s. 66</a></p>",
        ContentFormatter.format("<p>100% of <a href=\"#s66\">s. 66</a></p>"));
  }

  @Test public void captchaAcceptsExactlyItsText() {
    CaptchaGenerator captcha =
        new CaptchaGenerator(600, 150, 4, CaptchaGenerator.CaptchaStyle.NUMBERS_AND_LETTERS);
    String answer = ReflectionHelpers.getField(captcha, "answer");
    assertEquals(4, answer.length());
    assertEquals(150, captcha.getImage().getHeight());
    assertTrue(captcha.checkAnswer(answer));
    // A shorter reply and one with a trailing space both fail, because checkAnswer neither trims
    // nor matches prefixes.
    assertFalse(captcha.checkAnswer(answer.substring(1)));
    assertFalse(captcha.checkAnswer(answer + " "));
  }
}
