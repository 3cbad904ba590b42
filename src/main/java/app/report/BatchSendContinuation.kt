package app.report
