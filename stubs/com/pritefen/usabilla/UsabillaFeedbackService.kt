// Stand-in for the Usabilla feedback SDK's form service as the video feedback screen names it: the
// same stand-in as app.feedback.UsabillaFeedback (one service under two names).
package com.pritefen.usabilla

typealias UsabillaFeedbackService = app.feedback.UsabillaFeedback
