#!/usr/bin/env bash
# Brings pdf.js (the npm package pdfjs-dist, its legacy build) into src/main/assets/pdf_js/build, where
# src/main/assets/pdf_js/web/viewer.html loads it. The files are not committed (.gitignore). npm pack fetches the
# package's tarball only: no dependencies, no install scripts.
set -euo pipefail
cd "$(dirname "$0")/.."
version=3.11.174
d=src/main/assets/pdf_js/build
[ "$(cat $d/version 2> /dev/null)" = $version ] && exit 0
t=target/pdfjs
mkdir -p $t $d
(cd $t && npm pack --silent pdfjs-dist@$version > /dev/null)
tar -xzf $t/pdfjs-dist-$version.tgz -C $t package/legacy/build/pdf.min.js package/legacy/build/pdf.worker.min.js
cp $t/package/legacy/build/pdf.min.js $t/package/legacy/build/pdf.worker.min.js $d/
echo $version > $d/version
